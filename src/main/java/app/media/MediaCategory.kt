package app.media

import app.mime.MimeType

/** Media types of the kinds of resources. */
object MediaCategory {
    @JvmField
    val archive = MimeType("application", "zip")
}
