package handles

import java.io.InputStream

/** A resource read through an input stream, which stays open until the holder is closed. */
open class StreamHolder {
    @JvmField
    var stream: InputStream? = null
}
