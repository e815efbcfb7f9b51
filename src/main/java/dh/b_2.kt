package dh

import java.util.zip.ZipFile

/** A zip container: the entries of the open file [s]. */
class b_2(@JvmField val s: ZipFile) : AutoCloseable {
    override fun close() = s.close()
}
