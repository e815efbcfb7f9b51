package immutable

/** A [FrozenList] over an array's worth of items. */
class ArrayFrozenList(items: Collection<Any?>) : FrozenList<Any?>(items) {
    companion object {
        @JvmField
        val EMPTY = ArrayFrozenList(emptyList())
    }
}
