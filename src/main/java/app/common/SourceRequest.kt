package app.common

import android.net.Uri
import java.io.File

/**
 * A request for the resource at an absolute [uri].
 */
class SourceRequest(@JvmField val uri: Uri) {
    fun scheme(): String? = uri.scheme

    /** Whether the resource comes over HTTP. */
    fun isStreamable(): Boolean = scheme() == "http" || scheme() == "https"

    /** The local file of a `file:` request, else null. */
    fun file(): File? = if (scheme() == "file") uri.path?.let { File(it) } else null

    override fun toString(): String = uri.toString()
}
