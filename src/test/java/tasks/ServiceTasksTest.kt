/*
 * Tests the service's task classes against Host, a ServiceHost that records each operation it is
 * asked for and launches a job that only waits to be cancelled. ServiceRunner is launched as a
 * suspend lambda once per mode. ShutdownTask is run with a restart mode and then a stop mode, and
 * the job, the state and the recorded calls are checked after each.
 */
package tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServiceTasksTest {
    private class Host(val scope: CoroutineScope) : ServiceHost {
        val calls = ArrayList<String>()
        override val mutex = Mutex()
        override var job: Job? = null
        override val state = MutableStateFlow(ServiceState("chapter 1"))

        override suspend fun start() { calls.add("start") }
        override suspend fun reload() { calls.add("reload") }
        override suspend fun refresh() { calls.add("refresh") }
        override suspend fun stop() { calls.add("stop") }
        override fun clear() { calls.add("clear") }
        override fun launchJob() {
            calls.add("launch")
            // The job is a child of the test's runBlocking scope, so the test cannot end until the
            // job is cancelled.
            job = scope.launch { awaitCancellation() }
        }
    }

    @Test
    fun theRunnerLaunchedAsTheCallersDoRunsTheOperationOfItsMode() = runBlocking {
        val host = Host(this)
        for (mode in listOf(0, 1, 2, 3, -1)) {
            // The callers launch it as a suspend lambda, with the host, no continuation and the mode.
            launch(block = ServiceRunner(host, null, mode) as suspend CoroutineScope.() -> Unit).join()
        }
        // Modes 0 to 3 give start, reload, refresh and stop; -1 also gives stop.
        assertEquals(listOf("start", "reload", "refresh", "stop", "stop"), host.calls)
    }

    @Test
    fun aRestartCancelsTheOldJobResetsTheStateAndLaunchesAgain() = runBlocking {
        val host = Host(this)
        host.launchJob()
        val old = host.job!!
        // Mode 2 restarts: the old job is cancelled, the state's item cleared, and launchJob
        // called again.
        ShutdownTask(host, 2).run()
        assertTrue(old.isCancelled)
        assertNull(host.state.value.item)
        assertTrue(host.job!!.isActive && host.job !== old)
        // Mode 0 cancels the job without a new launch, which also lets runBlocking finish.
        ShutdownTask(host, 0).run()
        assertTrue(host.job!!.isCancelled)
        // Only the two launches are recorded, so neither shutdown mode called start, reload,
        // refresh, stop or clear.
        assertEquals(listOf("launch", "launch"), host.calls)
    }
}
