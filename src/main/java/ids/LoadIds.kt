package ids

import java.util.concurrent.atomic.AtomicLong

/** Ids for load tasks, distinct within the process. */
object LoadIds {
    @JvmField
    val counter = AtomicLong()
}
