package app.walk

import app.sources.ContentSource
import content.io.Success
import dh.ElementNode
import vg.Element
import vg.ElementIterator

/**
 * Walks through the text blocks of one XHTML resource: its paragraphs, headings, list items and
 * other blocks that hold no other block, each with its progression in the resource.
 */
class HtmlResourceContentIterator(
    private val resource: ContentSource,
    private val href: yg.Url,
    private val mediaType: jh.MediaType?,
    private val startIndex: Int,
) : ElementIterator {
    private var parsed: ParsedElements? = null
    private var index = 0
    private var pending: ElementInDirection? = null

    /** The text blocks of the resource, read once. */
    suspend fun parsedElements(): ParsedElements {
        parsed?.let { return it }
        val blocks = ArrayList<String>()
        val bytes = resource.readBytes(null)
        if (bytes is Success) {
            try {
                val body = ElementNode.parse(bytes.value).let { root -> root.first("body", XHTML_NS) ?: root }
                collect(body, blocks)
            } catch (e: Exception) {
                // A resource that is no well-formed XHTML has no text blocks to walk through.
            }
        }
        val elements = blocks.mapIndexed { i, text ->
            TextElement(og.Locator(href, mediaType, null,
                og.Locations(emptyList<String>(), i.toDouble() / blocks.size, null, null, emptyMap<String, Any>()),
                og.LocatorText(null, text, null)), text)
        }
        return ParsedElements(startIndex.coerceIn(0, elements.size), elements).also {
            parsed = it
            index = it.startIndex
        }
    }

    /** Whether there is a text block after the current one. */
    suspend fun seekNext(): Boolean {
        val elements = parsedElements().elements
        pending = (elements.getOrNull(index) as Element?)?.let {
            index++
            ElementInDirection(it, Direction.Forward)
        }
        return pending != null
    }

    /** Whether there is a text block before the current one. */
    suspend fun seekPrevious(): Boolean {
        val elements = parsedElements().elements
        pending = (elements.getOrNull(index - 1) as Element?)?.let {
            index--
            ElementInDirection(it, Direction.Backward)
        }
        return pending != null
    }

    override suspend fun hasNext(): Boolean = seekNext()

    override suspend fun hasPrevious(): Boolean = seekPrevious()

    override fun next(): Element = take(Direction.Forward)

    override fun previous(): Element = take(Direction.Backward)

    private fun take(direction: Direction): Element {
        val element = pending?.takeIf { it.direction == direction }
            ?: throw IllegalStateException("Call has${if (direction == Direction.Forward) "Next" else "Previous"}() first")
        pending = null
        return element.element
    }

    private fun collect(element: ElementNode, blocks: MutableList<String>) {
        val childBlocks = element.children.filter { it.name in BLOCKS }
        if (element.name in BLOCKS && childBlocks.isEmpty()) {
            val text = element.innerText.replace(Regex("\\s+"), " ").trim()
            if (text.isNotEmpty()) blocks.add(text)
            return
        }
        element.children.forEach { collect(it, blocks) }
    }

    private companion object {
        const val XHTML_NS = "http://www.w3.org/1999/xhtml"
        val BLOCKS = setOf("p", "h1", "h2", "h3", "h4", "h5", "h6", "li", "blockquote", "pre", "dt", "dd", "figcaption", "td", "th", "div", "section", "aside")
    }
}
