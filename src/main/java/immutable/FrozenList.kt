package immutable

/** A list that cannot change; [copyOf] takes a snapshot. */
open class FrozenList<E>(items: Collection<E>) : AbstractList<E>() {
    private val items: List<E> = ArrayList(items)

    override val size: Int get() = items.size

    override fun get(index: Int): E = items[index]

    companion object {
        @JvmStatic
        fun <E> copyOf(items: Collection<E>): FrozenList<E> = items as? FrozenList<E> ?: FrozenList(items)
    }
}
