// Stand-in for Readium's shared model (kotlin-toolkit, not served): a publication, its manifest and the container of its resources.
package org.readium.r2.shared.publication

class Publication(
    @JvmField val manifest: Manifest,
    @JvmField val container: Container = Container { null },
    @JvmField val servicesBuilder: ServicesBuilder = ServicesBuilder(),
    /** The URL the publication's hrefs are relative to, for one served from the web; null for a local one. */
    @JvmField val baseUrl: yg.Url? = null,
) : og.Publication() {
    val readingOrder: List<Link> get() = manifest.readingOrder

    init {
        r.readingOrder = manifest.readingOrder
    }

    /** The resource that [link] points to, or null when the container has none. */
    fun get(link: Link): Resource? = container.get(link.href.toString())

    /** The locator of the place [link] points to: its resource's start, or the fragment it names; null when the publication has no such resource. */
    fun locatorFromLink(link: Link): og.Locator? {
        val href = link.href.url.value.substringBefore('#')
        val fragment = link.href.url.value.substringAfter('#', "")
        val target = manifest.linkWithHref(link.href.url) ?: return null
        val locations = og.Locations(if (fragment.isEmpty()) emptyList<String>() else listOf(fragment),
            if (fragment.isEmpty()) 0.0 else null, null, null, emptyMap<String, Any?>())
        return og.Locator(yg.Url(href), target.mediaType ?: jh.MediaType("application/octet-stream"), link.title ?: target.title, locations, 0)
    }

    enum class Profile { AUDIOBOOK }

    class ServicesBuilder
}

/** Where a publication's resources are read from, by href. */
fun interface Container {
    fun get(href: String): Resource?
}

/** One resource of a publication. */
fun interface Resource {
    suspend fun read(): Result<ByteArray>
}
