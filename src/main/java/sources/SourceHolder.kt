package sources

import java.io.InputStream

/** A source whose bytes are read whole from an input stream. */
open class SourceHolder(@JvmField val source: InputStream) {
    /** What the holder holds: its stream, a [ManagedSource] when it is one. */
    open val value: Any? get() = source
}
