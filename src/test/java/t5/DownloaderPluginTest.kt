package t5

import android.content.Context
import app.download.ChunkInfo
import app.download.DownloadJob
import app.download.TaskEnv
import app.download.TaskRecord
import app.download.f1_2
import app.download.v1_2
import app.download.y1_2
import example.DartSide
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DownloaderPluginTest {
    @Test
    fun answersAKeptTaskByIdAndTakesChunkProgress() {
        val dart = DartSide()
        val task = TaskRecord("book-1", urls = listOf("https://example.org/book.epub"))
        val taskMap = y1_2.a.b(MapSerializer(String.serializer(), TaskRecord.serializer()), mapOf("book-1" to task))
        a.a_2.q(dart.activity).edit().putString("com.bbflight.background_downloader.taskMap", taskMap).commit()
        assertEquals(DartSide.Reply("value", y1_2.a.b(TaskRecord.serializer(), task)), dart.call(e0_2.CHANNEL, "taskForId", "book-1"))
        assertEquals(DartSide.Reply("value", null), dart.call(e0_2.CHANNEL, "taskForId", "unknown"))
        // A task waiting in the holding queue wins over the one kept.
        val queued = TaskRecord("book-1", filename = "queued.epub")
        e0_2.P = v1_2().apply { k.add(f1_2(queued)) }
        assertEquals(DartSide.Reply("value", y1_2.a.b(TaskRecord.serializer(), queued)), dart.call(e0_2.CHANNEL, "taskForId", "book-1"))
        e0_2.P = null

        val parent = TaskRecord("parent")
        val env = object : TaskEnv {
            override fun record() = parent
            override fun context(): Context = dart.activity
            override fun w(task: TaskRecord) {}
            override fun l(expectedSize: Long, startByte: Long) {}
        }
        val chunks = listOf(ChunkInfo(TaskRecord("c1"), 0, 9), ChunkInfo(TaskRecord("c2"), 10, 19))
        e0_2.H["parent"] = DownloadJob(env, chunks)
        dart.call(e0_2.CHANNEL, "chunkProgressUpdate", listOf("parent", "c2", 0.5))
        assertEquals(listOf(0.0, 0.5), chunks.map { it.h })
        // Progress of 1.0 is left to the chunk's completion.
        dart.call(e0_2.CHANNEL, "chunkProgressUpdate", listOf("parent", "c1", 1.0))
        assertEquals(listOf(0.0, 0.5), chunks.map { it.h })
        e0_2.H.remove("parent")
    }
}
