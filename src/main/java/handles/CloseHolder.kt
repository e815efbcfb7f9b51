package handles

import java.io.Closeable

/** A resource backed by a stream, closed with it. */
open class CloseHolder(@JvmField val stream: Closeable)
