package app.reader

import java.io.InputStream
import kotlinx.coroutines.CoroutineScope

/**
 * Blocking reads and closes of archive entries, run on an IO dispatcher. Kind 10 reads the stream
 * [target] to its end; 12 closes the zip container; 11, 14 and 15 close an entry's stream.
 */
class ArchiveIoBlock(private val target: Any?, completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        10 -> (target as InputStream).readBytes()
        12 -> (target as dh.ZipContainer).close()
        11, 14 -> (target as ph.f_2).close()
        15 -> (target as ph.o_2).close()
        else -> error("ArchiveIoBlock kind $kind")
    }
}
