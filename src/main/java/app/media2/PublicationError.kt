package app.media2

/**
 * A publication call's failure as it is reported to Flutter: [code]'s name is the error code,
 * with the message and the detail.
 */
open class PublicationError(
    val code: Enum<*>,
    val message: String,
    private val detail: Any? = null,
) {
    fun detail(): Any? = detail
}
