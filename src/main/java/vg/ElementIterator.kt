package vg

/**
 * Walks through the content elements of a publication, both ways: [hasNext] finds the next
 * element and [next] gives it; [hasPrevious] and [previous] go back.
 */
interface ElementIterator {
    suspend fun hasPrevious(): Boolean

    fun previous(): Element

    suspend fun hasNext(): Boolean

    fun next(): Element
}
