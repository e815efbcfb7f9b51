package app.stream

import app.common.SourceRequest
import java.io.InputStream

/**
 * Opens the byte stream of a request made over the network.
 */
interface StreamProvider {
    fun openStream(request: SourceRequest): InputStream
}
