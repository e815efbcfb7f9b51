package app.walk

import app.archive.ManifestData
import app.sources.ContentSource
import content.io.ReaderSource
import vg.Element
import vg.ElementIterator

/**
 * Walks through the content of a whole publication, resource after resource of its reading order,
 * from [startIndex]: each resource is read by the first of the [factories] that can read it.
 */
class PublicationContentIterator(
    private val readingOrder: List<ManifestData>,
    private val container: ReaderSource,
    private val factories: List<ResourceContentIteratorFactory>,
    private val startIndex: Int,
) : ElementIterator {
    private var current: IndexedIterator? = null
    private var currentElement: ElementInDirection? = null

    /** Whether there is an element before the current one. */
    suspend fun seekPrevious(): Boolean {
        currentElement = move(Direction.Backward)
        return currentElement != null
    }

    /** Whether there is an element after the current one. */
    suspend fun seekNext(): Boolean {
        currentElement = move(Direction.Forward)
        return currentElement != null
    }

    /** All the elements after the current one. */
    suspend fun remainingElements(): List<Element> {
        val elements = ArrayList<Element>()
        while (seekNext()) elements.add(next())
        return elements
    }

    override suspend fun hasPrevious(): Boolean = seekPrevious()

    override suspend fun hasNext(): Boolean = seekNext()

    override fun previous(): Element = take(Direction.Backward)

    override fun next(): Element = take(Direction.Forward)

    private fun take(direction: Direction): Element {
        val element = currentElement?.takeIf { it.direction == direction }
            ?: throw IllegalStateException("Call has${if (direction == Direction.Forward) "Next" else "Previous"}() first")
        currentElement = null
        return element.element
    }

    /** The next element in [direction], moving on to the next resources as each one ends. */
    suspend fun move(direction: Direction): ElementInDirection? {
        val indexed = current ?: loadFrame() ?: return null
        val iterator = indexed.iterator
        val found = when (direction) {
            Direction.Forward -> if (iterator.hasNext()) iterator.next() else null
            Direction.Backward -> if (iterator.hasPrevious()) iterator.previous() else null
        }
        if (found != null) return ElementInDirection(found, direction)
        current = moveBy(direction, indexed.index) ?: return null
        return move(direction)
    }

    /** The iterator of the first resource after [index] in [direction] that can be read. */
    suspend fun moveBy(direction: Direction, index: Int): IndexedIterator? {
        val next = index + direction.step
        if (next !in readingOrder.indices) return null
        return iterate(next, direction) ?: moveBy(direction, next)
    }

    /** The iterator of the resource [index], placed at its end when going [Direction.Backward]. */
    suspend fun iterate(index: Int, direction: Direction?): IndexedIterator? {
        val item = readingOrder[index]
        val resource = container.createReader(item.href) as? ContentSource ?: return null
        val mediaType = item.mediaType?.let { jh.MediaType(it) }
        for (factory in factories) {
            val iterator = factory.create(null, index, item.href, resource, mediaType) ?: continue
            if (direction == Direction.Backward) {
                iterator.parsedElements()
                while (iterator.seekNext()) iterator.next()
            }
            return IndexedIterator(index, iterator)
        }
        return null
    }

    /** The iterator where the walk starts. */
    suspend fun loadFrame(): IndexedIterator? {
        val index = startIndex.coerceIn(0, maxOf(0, readingOrder.size - 1))
        if (readingOrder.isEmpty()) return null
        val indexed = iterate(index, Direction.Forward) ?: moveBy(Direction.Forward, index)
        current = indexed
        return indexed
    }
}
