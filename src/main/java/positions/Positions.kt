package positions

import java.util.Collections
import java.util.WeakHashMap

/**
 * The positions of publications: the openers register how to compute them, and [locatorsSuspend]
 * gives them, one locator per page, in reading order.
 */
object Positions {
    private val services: MutableMap<og.Publication, suspend () -> List<List<og.Locator>>> =
        Collections.synchronizedMap(WeakHashMap())

    /** Registers how the positions of [publication] are computed. */
    @JvmStatic
    fun register(publication: og.Publication, positions: suspend () -> List<List<og.Locator>>) {
        services[publication] = positions
        computed.remove(publication)
    }

    private val computed: MutableMap<og.Publication, List<og.Locator>> = Collections.synchronizedMap(WeakHashMap())

    internal suspend fun of(publication: og.Publication): List<og.Locator> {
        // A publication's positions do not change: they are computed once, as the navigators ask for them on each page.
        computed[publication]?.let { return it }
        services[publication]?.let { return it().flatten().also { positions -> computed[publication] = positions } }
        // Without a service, each resource of the reading order is one position.
        val readingOrder = (publication as? org.readium.r2.shared.publication.Publication)?.readingOrder.orEmpty()
        return readingOrder.mapIndexed { index, link ->
            og.Locator(link.href.url, link.mediaType, link.title,
                og.Locations(emptyList<String>(), 0.0, index + 1, index.toDouble() / readingOrder.size, emptyMap<String, Any>()),
                og.LocatorText(null, null, null))
        }
    }
}

/** The positions of the publication, one locator per page, in reading order. */
suspend fun og.Publication.locatorsSuspend(): List<og.Locator> = Positions.of(this)
