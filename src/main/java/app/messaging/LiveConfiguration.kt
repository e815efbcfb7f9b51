package app.messaging

/** How a live media item is played (media3's LiveConfiguration), as [builder] has it. */
class LiveConfiguration(builder: LiveConfigurationBuilder) {
    @JvmField
    val configuration = builder.builder.build()
}
