package app.state

/** The locator a reader shows now, and the one it is moving to, if any. */
class ReaderState(
    @JvmField val currentLocator: og.w_2?,
    @JvmField val pendingLocator: og.w_2?,
) {
    /** The image navigator this state is of, whose shown image going to the image before or after starts from. */
    lateinit var reader: app.image.ImageFragment
}
