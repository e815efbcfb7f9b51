package app.messaging

/** Where a media item is clipped (media3's ClippingConfiguration), as [builder] has it. */
class ClippingConfiguration(builder: ClippingConfigurationBuilder) {
    @JvmField
    val configuration = builder.builder.build()
}
