package dh

import android.util.Xml
import java.io.ByteArrayInputStream
import org.xmlpull.v1.XmlPullParser

/**
 * An XML element with its namespace, attributes (keyed by namespace and name), child elements, its
 * own text and all the text within it in document order ([innerText]).
 */
class ElementNode(
    @JvmField val name: String,
    @JvmField val namespace: String,
    private val attributes: Map<Pair<String, String>, String>,
    @JvmField val children: List<ElementNode>,
    @JvmField val text: String,
    @JvmField val innerText: String,
) {
    /** The value of the attribute [name] in namespace [ns] ("" for none). */
    fun attr(name: String, ns: String = ""): String? = attributes[ns to name]

    /** The child elements named [name] in namespace [ns]. */
    fun get(name: String, ns: String): List<ElementNode> = children.filter { it.name == name && it.namespace == ns }

    fun first(name: String, ns: String): ElementNode? = children.firstOrNull { it.name == name && it.namespace == ns }

    companion object {
        /** Parses an XML document and gives its root element; fails on malformed XML. */
        @JvmStatic
        fun parse(bytes: ByteArray): ElementNode {
            val parser = Xml.newPullParser()
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true)
            parser.setInput(ByteArrayInputStream(bytes), null)
            while (parser.next() != XmlPullParser.START_TAG) {
                if (parser.eventType == XmlPullParser.END_DOCUMENT) throw IllegalArgumentException("No root element")
            }
            return readElement(parser)
        }

        private fun readElement(parser: XmlPullParser): ElementNode {
            val attributes = (0 until parser.attributeCount).associate {
                (parser.getAttributeNamespace(it).orEmpty() to parser.getAttributeName(it)) to parser.getAttributeValue(it)
            }
            val name = parser.name
            val namespace = parser.namespace.orEmpty()
            val children = ArrayList<ElementNode>()
            val text = StringBuilder()
            val inner = StringBuilder()
            while (true) {
                when (parser.next()) {
                    XmlPullParser.START_TAG -> children.add(readElement(parser).also { inner.append(it.innerText) })
                    XmlPullParser.TEXT, XmlPullParser.CDSECT, XmlPullParser.ENTITY_REF -> {
                        text.append(parser.text)
                        inner.append(parser.text)
                    }
                    XmlPullParser.END_TAG -> return ElementNode(name, namespace, attributes, children, text.toString(), inner.toString())
                    XmlPullParser.END_DOCUMENT -> throw IllegalArgumentException("Unclosed element $name")
                }
            }
        }
    }
}
