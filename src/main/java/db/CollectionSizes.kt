package db

/** Sizes of iterables. */
object CollectionSizes {
    /** The size of a collection, or [default] for another iterable. */
    @JvmStatic
    fun sizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}
