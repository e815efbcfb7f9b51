/*
 * Index lookup giving null instead of throwing when index is outside the list.
 */
package db

/** Index lookups. */
object ListLookup {
    @JvmStatic
    fun elementAtOrNull(index: Int, items: List<*>): Any? = items.getOrNull(index)
}
