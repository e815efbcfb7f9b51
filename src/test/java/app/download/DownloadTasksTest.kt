/*
 * Tests the download pieces one at a time. StreamTransfer copies an input stream into an output,
 * lowers the task's byte budget in PreferencesLock.remainingBytes and sends TransferState values
 * to a channel. It is run once normally and once in a scope already cancelled. TaskRunner under
 * ConnectionTask must end with the worker's result and cancel its alarm, and DelayedFlagCoroutine
 * must set ready only after its delay.
 */
package app.download

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DownloadTasksTest {
    private fun states(channel: Channel<TransferState>): List<TransferState> {
        // Closing first lets the drain end: tryReceive yields the buffered states and then fails,
        // so generateSequence stops at the first null and returns every state sent so far.
        channel.close()
        return generateSequence { channel.tryReceive().getOrNull() }.toList()
    }

    @Test
    fun copiesTheStreamAndCountsItAgainstTheTasksBudget() = runBlocking {
        val bytes = ByteArray(20000) { it.toByte() }
        val out = ByteArrayOutputStream()
        val task = TaskRecord("t1")
        // 50000 minus the 20000 bytes copied gives the 30000 checked after the run.
        PreferencesLock.remainingBytes["t1"] = 50000L
        val reports = ArrayList<Double>()
        val progress = ProgressTracker { ratio, _, _ -> reports.add(ratio) }
        val channel = Channel<TransferState>(Channel.UNLIMITED)
        coroutineScope {
            // The 8192-byte buffer is smaller than the 20000 bytes, so the copy needs more than
            // one pass.
            StreamTransfer(ByteArrayInputStream(bytes), ByteArray(8192), TransferSink(channel), Ref.IntRef(), out, progress, task, bytes.size.toLong())
                .run(this)
        }
        assertArrayEquals(bytes, out.toByteArray())
        assertEquals(20000L, progress.writtenBytes)
        assertEquals(30000L, PreferencesLock.remainingBytes["t1"])
        assertEquals(listOf(TransferState.complete), states(channel))
        // Progress is reported below 1.0 only.
        assertTrue(reports.isNotEmpty() && reports.all { it < 1.0 })
    }

    @Test
    fun aCancelledTransferStopsWithFailedThenComplete() = runBlocking {
        val channel = Channel<TransferState>(Channel.UNLIMITED)
        val out = ByteArrayOutputStream()
        coroutineScope {
            // A Job cancelled before use makes a scope that is cancelled from the start; the
            // transfer run in it must write nothing and send failed, then complete.
            val cancelled = kotlinx.coroutines.CoroutineScope(Job().apply { cancel() })
            StreamTransfer(ByteArrayInputStream(ByteArray(100)), ByteArray(8192), TransferSink(channel), Ref.IntRef(), out, ProgressTracker(), TaskRecord("t2"), 100)
                .run(cancelled)
        }
        assertEquals(0, out.size())
        assertEquals(listOf(TransferState.failed, TransferState.complete), states(channel))
    }

    @Test
    fun theTaskEndsWithTheWorkersResultAndTheAlarmIsStopped() = runBlocking {
        var alarmStopped = false
        // The worker completes resultSource at once, while the alarm waits until it is cancelled
        // and records that in its finally block, so alarmStopped shows the runner cancelled the
        // alarm once the worker's result was in.
        val runner = object : TaskRunner(TaskRunner.State(TaskRecord("t3"))) {
            override suspend fun taskWorker(connection: HttpURLConnection) {
                resultSource.complete(TransferState.complete)
            }

            override suspend fun alarmTask() {
                try {
                    awaitCancellation()
                } finally {
                    alarmStopped = true
                }
            }
        }
        // openConnection does not connect, so no server needs to listen on localhost.
        val connection = java.net.URL("http://localhost/").openConnection() as HttpURLConnection
        val outcome = coroutineScope { with(ConnectionTask(runner, connection)) { run() } }
        assertEquals(TransferState.complete, outcome)
        assertTrue(alarmStopped)
        assertNull(runner.failure)
    }

    @Test
    fun theReadyFlagIsSetOnlyOnceTheDelayHasPassed() = runBlocking {
        val progress = ProgressTracker()
        // The 200 ms delay runs on Dispatchers.Default; at 50 ms the flag must still be false, and
        // after join it must be true.
        val job = launch(Dispatchers.Default, block = DelayedFlagCoroutine(200, progress, null) as suspend CoroutineScope.() -> Unit)
        delay(50)
        assertFalse(progress.ready)
        job.join()
        assertTrue(progress.ready)
    }
}
