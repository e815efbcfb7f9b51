package kits

/** Small list helpers. */
object ListHelpers {
    /** The index of the first item equal to [value], or null when there is none. */
    @JvmStatic
    fun indexOfOrNull(items: List<*>, value: Any?): Int? = items.indexOf(value).takeIf { it >= 0 }
}
