package app.download

import java.util.concurrent.PriorityBlockingQueue
import kotlinx.coroutines.sync.Mutex

/** The downloader's holding queue: tasks [tasks] wait there, under the lock [lock], until they may run. */
class HoldingQueue {
    @JvmField
    val tasks = PriorityBlockingQueue<QueuedTask>()

    @JvmField
    val lock: Mutex? = Mutex()
}
