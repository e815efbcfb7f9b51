package dh

import java.util.zip.ZipFile

/** A zip container: the entries of the open file [zipFile]. */
class ZipContainer(@JvmField val zipFile: ZipFile) : AutoCloseable {
    override fun close() = zipFile.close()
}
