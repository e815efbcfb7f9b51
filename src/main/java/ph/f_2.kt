package ph

import java.io.InputStream
import java.util.zip.ZipEntry

/** The entry [u] of the zip container [s]: [v] is its stream while it is being read. */
class f_2(@JvmField val s: dh.ZipContainer, @JvmField val u: ZipEntry) : AutoCloseable {
    @JvmField
    var v: InputStream? = null

    override fun close() {
        v?.close()
        v = null
    }
}
