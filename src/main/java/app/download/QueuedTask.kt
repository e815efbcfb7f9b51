package app.download

/** A task waiting in the downloader's holding queue: higher [priority] first, then the earlier. */
class QueuedTask(@JvmField val task: TaskRecord, @JvmField val priority: Int = 5, @JvmField val created: Long = System.currentTimeMillis()) :
    Comparable<QueuedTask> {
    override fun compareTo(other: QueuedTask): Int =
        if (priority != other.priority) other.priority.compareTo(priority) else created.compareTo(other.created)
}
