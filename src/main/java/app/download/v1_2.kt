package app.download

import java.util.concurrent.PriorityBlockingQueue
import kotlinx.coroutines.sync.Mutex

/** The downloader's holding queue: tasks [k] wait there, under the lock [p], until they may run. */
class v1_2 {
    @JvmField
    val k = PriorityBlockingQueue<f1_2>()

    @JvmField
    val p: Mutex? = Mutex()
}
