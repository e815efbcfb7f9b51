package app.archive

import android.net.Uri
import app.results.AbsoluteUrl
import java.net.URI
import java.net.URISyntaxException

/**
 * Makes [yg.Url] URLs from text and from content URIs.
 */
object UrlParser {
    /** The URL written in [text], or null when it is not a valid URL or path. */
    @JvmStatic
    fun parse(text: String): yg.Url? =
        try {
            URI(text)
            yg.Url(text)
        } catch (e: URISyntaxException) {
            null
        }

    /** Where the content behind [uri] comes from, as an absolute URL. */
    @JvmStatic
    fun absoluteUrl(uri: Uri): Any? = uri.toString().takeIf { uri.scheme != null }?.let { AbsoluteUrl(it) }
}
