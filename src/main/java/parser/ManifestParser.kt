/*
 * Reads a Readium Web Publication Manifest from JSON. It builds links recursively through links
 * and link, including alternates and children, and puts them into a Manifest. It gives up with
 * null unless at least one reading-order entry has an href.
 */
package parser

import org.json.JSONArray
import org.json.JSONObject
import org.readium.r2.shared.publication.Href
import org.readium.r2.shared.publication.Link
import org.readium.r2.shared.publication.Manifest
import org.readium.r2.shared.publication.Properties

/** Readium Web Publication Manifests read from JSON. */
object ManifestParser {
    /** The manifest [json] holds, or null when it has no reading order of links with hrefs. */
    @JvmStatic
    fun fromJson(json: JSONObject?): Manifest? {
        json ?: return null
        // "spine" is read only when "readingOrder" is missing or is not an array.
        val readingOrder = links(json.optJSONArray("readingOrder") ?: json.optJSONArray("spine"))
        // A missing or null json returns null above, and so does a reading order where every entry
        // lacks an href.
        if (readingOrder.isEmpty()) return null
        return Manifest(
            context = json.opt("@context").let { if (it is JSONArray) List(it.length()) { i -> it.optString(i) } else listOfNotNull(it as? String) },
            links = links(json.optJSONArray("links")),
            readingOrder = readingOrder,
            resources = links(json.optJSONArray("resources")),
            tableOfContents = links(json.optJSONArray("toc")),
        )
    }

    /**
     * A null array gives an empty list; entries that are not objects or have no href are dropped,
     * so the result may be shorter than the array.
     */
    private fun links(array: JSONArray?): List<Link> =
        (0 until (array?.length() ?: 0)).mapNotNull { link(array!!.optJSONObject(it)) }

    private fun link(json: JSONObject?): Link? {
        // A missing or empty href rejects the whole link, together with its alternates and
        // children.
        val href = json?.optString("href").orEmpty()
        if (href.isEmpty()) return null
        // "rel" may be a single string or an array, and duplicates collapse in the set.
        val rels = json!!.opt("rel").let { if (it is JSONArray) List(it.length()) { i -> it.optString(i) } else listOfNotNull(it as? String) }
        val properties = json.optJSONObject("properties")?.let { p -> p.keys().asSequence().associateWith { p.opt(it) } }.orEmpty()
        // Empty "type" and "title" become null, and a missing duration (NaN from optDouble) also
        // becomes null.
        return Link(
            href = Href(yg.Url(href)),
            mediaType = json.optString("type").takeIf { it.isNotEmpty() }?.let { jh.MediaType(it) },
            title = json.optString("title").takeIf { it.isNotEmpty() },
            duration = json.optDouble("duration").takeIf { !it.isNaN() },
            properties = Properties(properties),
            alternates = links(json.optJSONArray("alternate")),
            children = links(json.optJSONArray("children")),
            rels = rels.toSet(),
        )
    }
}
