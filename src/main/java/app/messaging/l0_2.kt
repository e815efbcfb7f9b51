package app.messaging

/** How a live media item is played (media3's LiveConfiguration), as [builder] has it. */
class l0_2(builder: k0_2) {
    @JvmField
    val configuration = builder.builder.build()
}
