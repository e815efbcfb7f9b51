package app.messaging

/** Where a media item is clipped (media3's ClippingConfiguration), as [builder] has it. */
class h0_2(builder: f0) {
    @JvmField
    val configuration = builder.builder.build()
}
