/*
 * Tests the background downloader plugin through its channel and a fake Dart side. BackgroundDart
 * answers the plugin's calls on the background channel, records each task's status and progress,
 * and sends child tasks back to be enqueued. serve runs a loopback HTTP server whose handler
 * writes raw responses. The tests cover lookups of kept, queued and running tasks, chunk progress,
 * a chunked download stitched into one file, a cancel from the notification receiver, and the
 * failures of a 404 and a malformed URL.
 */
package t5

import android.content.Context
import app.download.ChunkInfo
import app.download.DownloadJob
import app.download.TaskEnv
import app.download.TaskRecord
import app.download.QueuedTask
import app.download.HoldingQueue
import app.download.TaskJson
import android.content.Intent
import android.os.Looper
import app.download.TransferState
import example.DartSide
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.StandardMethodCodec
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread
import kotlinx.serialization.builtins.ListSerializer
import org.junit.Assert.assertArrayEquals
import org.robolectric.Shadows.shadowOf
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
        val taskMap = TaskJson.shared.encode(MapSerializer(String.serializer(), TaskRecord.serializer()), mapOf("book-1" to task))
        // Stores a JSON map of task id to task under the task map key; commit writes it
        // synchronously, before the call below reads it.
        a.a_2.q(dart.activity).edit().putString("com.bbflight.background_downloader.taskMap", taskMap).commit()
        assertEquals(DartSide.Reply("value", TaskJson.shared.encode(TaskRecord.serializer(), task)), dart.call(DownloaderPlugin.CHANNEL, "taskForId", "book-1"))
        // An id with no kept, queued or running task is answered with null.
        assertEquals(DartSide.Reply("value", null), dart.call(DownloaderPlugin.CHANNEL, "taskForId", "unknown"))
        // A task waiting in the holding queue wins over the one kept.
        val queued = TaskRecord("book-1", filename = "queued.epub")
        DownloaderPlugin.holdingQueue = HoldingQueue().apply { tasks.add(QueuedTask(queued)) }
        assertEquals(DartSide.Reply("value", TaskJson.shared.encode(TaskRecord.serializer(), queued)), dart.call(DownloaderPlugin.CHANNEL, "taskForId", "book-1"))
        // Reset so the queued task does not stay in the plugin's shared state for the calls and
        // tests that follow.
        DownloaderPlugin.holdingQueue = null

        val parent = TaskRecord("parent")
        // A minimal environment for the job: it gives the parent record and the activity as
        // context, and ignores record replacement and size updates.
        val env = object : TaskEnv {
            override fun record() = parent
            override fun context(): Context = dart.activity
            override fun replaceRecord(task: TaskRecord) {}
            override fun setSizes(expectedSize: Long, startByte: Long) {}
        }
        // Ranges are inclusive: bytes 0 to 9 and 10 to 19.
        val chunks = listOf(ChunkInfo(TaskRecord("c1"), 0, 9), ChunkInfo(TaskRecord("c2"), 10, 19))
        DownloaderPlugin.runningTasks["parent"] = DownloadJob(env, chunks)
        // The arguments are the parent task id, the chunk's task id and the progress; only c2
        // changes, from 0.0 to 0.5.
        dart.call(DownloaderPlugin.CHANNEL, "chunkProgressUpdate", listOf("parent", "c2", 0.5))
        assertEquals(listOf(0.0, 0.5), chunks.map { it.progress })
        // Progress of 1.0 is left to the chunk's completion.
        dart.call(DownloaderPlugin.CHANNEL, "chunkProgressUpdate", listOf("parent", "c1", 1.0))
        assertEquals(listOf(0.0, 0.5), chunks.map { it.progress })
        // Removed so later tests do not find this job among the running tasks.
        DownloaderPlugin.runningTasks.remove("parent")
    }

    /** A server on this machine: [respond] answers each request (its header lines) on the socket's stream. */
    private fun serve(respond: (List<String>, java.io.OutputStream) -> Unit): ServerSocket {
        val server = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
        thread(isDaemon = true) {
            while (true) {
                // server.close() makes accept throw, which ends this loop and its thread.
                val socket = runCatching { server.accept() }.getOrNull() ?: break
                thread(isDaemon = true) {
                    // Closing the socket after respond ends the response; the handler's errors are
                    // swallowed, so one failed exchange does not stop the server.
                    socket.use {
                        val reader = it.getInputStream().bufferedReader()
                        // Reads header lines up to the first empty line, which ends an HTTP
                        // request head; no request body is read.
                        runCatching { respond(generateSequence { reader.readLine()?.takeIf { line -> line.isNotEmpty() } }.toList(), it.getOutputStream()) }
                    }
                }
            }
        }
        return server
    }

    /** Dart's side of the background channel: enqueues each chunk it is sent, keeps each task's final state and its progress. */
    private class BackgroundDart(dart: DartSide) {
        /**
         * Keyed by task id: statuses holds the last status update's value, progress the last
         * progress value.
         */
        val statuses: MutableMap<String, Any?> = java.util.Collections.synchronizedMap(mutableMapOf())
        val progress: MutableMap<String, Any?> = java.util.Collections.synchronizedMap(mutableMapOf())

        init {
            val dartSide = dart.activity.flutterEngine.dartExecutor.dartSide
            val codec = StandardMethodCodec.INSTANCE
            // The background channel's name is the main channel name with ".background" appended.
            dartSide.setMessageHandler("${DownloaderPlugin.CHANNEL}.background") { message, reply ->
                val call = codec.decodeMethodCall(message)
                val arguments = call.arguments as List<*>
                // Replies success before handling, so the plugin's call completes even when the
                // handling sends a call of its own.
                reply.reply(codec.encodeSuccessEnvelope(null))
                // The first argument of every call is a task in JSON, and its id keys the maps.
                val taskId = TaskJson.shared.decode(arguments[0] as String, TaskRecord.serializer()).taskId
                when (call.method) {
                    "enqueueChild" -> MethodChannel(dartSide, DownloaderPlugin.CHANNEL).invokeMethod("enqueue", arguments[1])
                    "statusUpdate" -> statuses[taskId] = arguments[1]
                    "progressUpdate" -> progress[taskId] = arguments[1]
                }
            }
        }

        /**
         * Polls the condition every 5 ms while running main-looper work, for at most 30 seconds;
         * at the deadline it returns without failing, so the assertions after it report the
         * timeout.
         */
        fun await(done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 30_000
            while (!done() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(5)
            }
        }
    }

    @Test
    fun downloadsInChunksAndStitchesThem() {
        // Values repeat every 251 bytes, which does not divide a chunk's size of 334, so a chunk
        // written at the wrong offset would not match the body.
        val body = ByteArray(1000) { (it % 251).toByte() }
        // A server that sends its header names as written (the chunk split reads "Accept-Ranges" so).
        val server = serve { request, output ->
            val range = request.firstNotNullOfOrNull { line -> Regex("Range: bytes=(\\d+)-(\\d+)").find(line)?.groupValues }
            val part = if (range == null) body else body.copyOfRange(range[1].toInt(), range[2].toInt() + 1)
            // A ranged request gets 206 with its part only; any other request gets 200 and the
            // whole body.
            val status = if (range == null) "200 OK" else "206 Partial Content"
            output.write("HTTP/1.1 $status\r\nAccept-Ranges: bytes\r\nContent-Length: ${part.size}\r\nConnection: close\r\n\r\n".toByteArray() + part)
        }
        val dart = DartSide()
        val background = BackgroundDart(dart)
        // chunks = 3 asks for the download in three parts.
        val task = TaskRecord("book-2", "book.epub", urls = listOf("http://127.0.0.1:${server.localPort}/book.epub"), chunks = 3)
        assertEquals(DartSide.Reply("value", true), dart.call(DownloaderPlugin.CHANNEL, "enqueue", TaskJson.shared.encode(TaskRecord.serializer(), task)))
        // Waits for the parent's status plus three others, one per chunk.
        background.await { "book-2" in background.statuses && background.statuses.size == 4 }
        // Closing the server ends its accept thread.
        server.close()
        // Three chunks of 334, 334 and 332 bytes, each its own task with its progress, then the whole file.
        assertEquals(4, background.statuses.size)
        assertEquals(TransferState.complete.ordinal, background.statuses["book-2"])
        assertEquals(3, background.progress.size)
        // The stitched file equals the whole body, byte for byte.
        assertArrayEquals(body, File(task.path(dart.activity, null)).readBytes())
        // No file whose name starts with the channel name is left in the cache directory.
        assertEquals(emptyList<String>(), dart.activity.cacheDir.list()!!.filter { it.startsWith(DownloaderPlugin.CHANNEL) })
    }

    @Test
    fun aPlainTaskIsKeptWhileItRunsAndTheNotificationsCancelActionCancelsIt() {
        // The server sends half of the body, then the rest once the task is cancelled.
        val release = java.util.concurrent.CountDownLatch(1)
        // The latch holds the server mid-body, so the task is still running when the cancel
        // arrives.
        val server = serve { _, output ->
            output.write("HTTP/1.1 200 OK\r\nContent-Length: 1000\r\n\r\n".toByteArray() + ByteArray(500))
            output.flush()
            release.await()
            output.write(ByteArray(500))
        }
        val dart = DartSide()
        val background = BackgroundDart(dart)
        val task = TaskRecord("book-3", urls = listOf("http://127.0.0.1:${server.localPort}/book.epub"))
        val json = TaskJson.shared.encode(TaskRecord.serializer(), task)
        dart.call(DownloaderPlugin.CHANNEL, "enqueue", json)
        // Progress for book-3 shows the transfer has started.
        background.await { "book-3" in background.progress }
        // While running, taskForId answers the task as it was enqueued.
        assertEquals(DartSide.Reply("value", json), dart.call(DownloaderPlugin.CHANNEL, "taskForId", "book-3"))
        val tasks = TaskJson.shared.encode(ListSerializer(TaskRecord.serializer()), listOf(task))
        // Sends the cancel as the notification's action would: a broadcast to NotificationReceiver
        // with the tasks as a JSON list.
        dart.activity.sendBroadcast(Intent(dart.activity, NotificationReceiver::class.java).putExtra(NotificationReceiver.TASKS, tasks))
        // Waits until the task leaves runningTasks; only then is the server released, so its
        // thread can finish.
        background.await { "book-3" !in DownloaderPlugin.runningTasks }
        release.countDown()
        background.await { "book-3" in background.statuses }
        server.close()
        assertEquals(TransferState.canceled.ordinal, background.statuses["book-3"])
        // The partly written file is not left at the task's path.
        assertEquals(false, File(task.path(dart.activity, null)).exists())
        // Once cancelled, the task is no longer kept.
        assertEquals(DartSide.Reply("value", null), dart.call(DownloaderPlugin.CHANNEL, "taskForId", "book-3"))
    }

    @Test
    fun aTaskNotFoundOrWithABadUrlEndsAndTellsDart() {
        // Every request gets a 404 with an empty body.
        val server = serve { _, output -> output.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\n\r\n".toByteArray()) }
        val dart = DartSide()
        val background = BackgroundDart(dart)
        dart.call(DownloaderPlugin.CHANNEL, "enqueue", TaskJson.shared.encode(TaskRecord.serializer(), TaskRecord("missing", urls = listOf("http://127.0.0.1:${server.localPort}/x"))))
        // "htp:/x" is not a usable HTTP URL.
        dart.call(DownloaderPlugin.CHANNEL, "enqueue", TaskJson.shared.encode(TaskRecord.serializer(), TaskRecord("malformed", urls = listOf("htp:/x"))))
        background.await { background.statuses.size == 2 }
        server.close()
        // The 404 ends as notFound and the bad URL as failed, and both statuses reach Dart.
        assertEquals(mapOf("missing" to TransferState.notFound.ordinal, "malformed" to TransferState.failed.ordinal), background.statuses.toMap())
    }
}
