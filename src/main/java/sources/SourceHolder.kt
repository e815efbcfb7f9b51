package sources

import java.io.InputStream

/** A source whose bytes are read whole from an input stream. */
open class SourceHolder(@JvmField val source: InputStream)
