package tasks

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex

/** A player service that ServiceRunner and ShutdownTask drive: its operations, its job and its state. */
interface ServiceHost {
  val mutex: Mutex
  val job: Job?
  val state: MutableStateFlow<ServiceState>

  suspend fun start()

  suspend fun reload()

  suspend fun refresh()

  suspend fun stop()

  fun clear()

  fun launchJob()
}
