package immutable

/** First and last of an iterable. */
object IterableHelpers {
    @JvmStatic
    fun firstOrDefault(default: Any?, items: Iterable<*>): Any? {
        val it = items.iterator()
        return if (it.hasNext()) it.next() else default
    }

    @JvmStatic
    fun lastOf(items: Iterable<*>): Any? = items.last()
}
