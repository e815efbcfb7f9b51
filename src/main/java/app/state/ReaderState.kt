package app.state

/** The locator a reader shows now, and the one it is moving to, if any. */
class ReaderState(
    @JvmField val currentLocator: og.Locator?,
    @JvmField val pendingLocator: og.Locator?,
) {
    /** The image navigator this state is of, whose shown image going to the image before or after starts from. */
    lateinit var reader: app.image.ImageFragment
}
