package ph

import java.io.InputStream

/** An entry of an archive read as the stream [r], closed with it. */
class o_2(@JvmField val r: InputStream) : AutoCloseable {
    override fun close() = r.close()
}
