package app.download

/** A task waiting in the downloader's holding queue: higher [priority] first, then the earlier. */
class f1_2(@JvmField val s: TaskRecord, @JvmField val priority: Int = 5, @JvmField val created: Long = System.currentTimeMillis()) :
    Comparable<f1_2> {
    override fun compareTo(other: f1_2): Int =
        if (priority != other.priority) other.priority.compareTo(priority) else created.compareTo(other.created)
}
