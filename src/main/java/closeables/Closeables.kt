/*
 * Static entry points for Java callers that close a Closeable or release a MediaMetadataRetriever.
 */
package closeables

import android.media.MediaMetadataRetriever
import java.io.Closeable

/** Closing and releasing. */
object Closeables {
    @JvmStatic
    fun close(closeable: Closeable) = closeable.close()

    @JvmStatic
    fun release(retriever: MediaMetadataRetriever) = retriever.release()
}
