/*
 * Runs one of three job sequences on a ServiceHost, each under the host's mutex so these sequences
 * never overlap.
 */
package tasks

import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.sync.withLock

/** Runs one of the host's job shutdown sequences while holding the host's mutex. */
internal class ShutdownTask(
  private val owner: ServiceHost,
  private val caseIndex: Int,
) {
  public suspend fun run(): Unit {
    when (caseIndex) {
      0 -> {
        owner.mutex.withLock {
          owner.job?.cancelAndJoin()
        }
      }

      1 -> {
        owner.mutex.withLock {
          owner.clear()
          // Waiting for the old job to finish before launchJob keeps the old and new jobs from
          // running together.
          owner.job?.cancelAndJoin()
          owner.launchJob()
        }
      }

      else -> {
        owner.mutex.withLock {
          owner.job?.cancel()
          owner.job?.join()
          val state = owner.state
          state.value = ServiceState.copyWith(state.value, null)
          owner.launchJob()
        }
      }
    }
  }
}
