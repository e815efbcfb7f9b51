// Stand-in for Readium's shared model (kotlin-toolkit, not served): what a publication holds, and its links.
package org.readium.r2.shared.publication

import org.readium.r2.shared.util.Url
import org.readium.r2.shared.util.mediatype.MediaType

data class Manifest(
    @JvmField val context: List<String> = emptyList(),
    @JvmField val metadata: Metadata = Metadata(),
    @JvmField val links: List<Link> = emptyList(),
    @JvmField val readingOrder: List<Link> = emptyList(),
    @JvmField val resources: List<Link> = emptyList(),
    @JvmField val tableOfContents: List<Link> = emptyList(),
) {
    /** The link of the reading order, resources or links whose href is [href], or else [href] without its fragment and query; null when none is. */
    fun linkWithHref(href: Url): Link? {
        val all = (readingOrder + resources + links).flatten()
        val resource = href.value.substringBefore('#').substringBefore('?')
        return all.firstOrNull { it.href.url == href } ?: all.firstOrNull { it.href.url.value == resource }
    }

    /** The locator of the place [link] points to, or null when the manifest has no such resource. */
    fun locatorFromLink(link: publication.PublicationLink): og.Locator? = Publication(this).locatorFromLink(link as Link)
}

data class Metadata(
    @JvmField val conformsTo: Set<Publication.Profile> = emptySet(),
    @JvmField val language: app.locale.Language? = null,
    @JvmField val readingProgression: org.readium.r2.navigator.preferences.ReadingProgression? = null,
) : app.publication.PublicationSource {
    override fun getLanguage(): app.locale.Language? = language

    override fun getReadingProgression(): org.readium.r2.navigator.preferences.ReadingProgression? = readingProgression
}

data class Link(
    @JvmField val href: Href,
    @JvmField val mediaType: MediaType? = null,
    @JvmField val title: String? = null,
    @JvmField val duration: Double? = null,
    @JvmField val properties: Properties = Properties(),
    @JvmField val alternates: List<Link> = emptyList(),
    @JvmField val children: List<Link> = emptyList(),
    @JvmField val rels: Set<String> = emptySet(),
) : publication.PublicationLink {
    /** The href, as the app's bridge names it. */
    val z: Href get() = href

    /** The href, media type and title, as the EPUB navigator's page change reads them. */
    val r: Href get() = href
    val s: MediaType? get() = mediaType
    val t: String? get() = title

    companion object {
        /** The URL [link] points to, resolved against [base] when that is an absolute URL. */
        @JvmStatic
        fun c(link: Link, base: yg.Url?, defaults: Int): yg.Url = if (base is yg.AbsoluteUrl) base.h(link.href.url) else link.href.url
    }
}

data class Properties(
    @JvmField val otherProperties: Map<String, Any?> = emptyMap(),
)

/** A link's target. */
data class Href(@JvmField val url: Url) {
    override fun toString(): String = url.toString()
}

/** The links with all their descendants, depth first. */
fun List<Link>.flatten(): List<Link> = flatMap { listOf(it) + it.children.flatten() }
