package positions

import java.util.Collections
import java.util.WeakHashMap

/**
 * The positions of publications: the openers register how to compute them, and [locatorsSuspend]
 * gives them, one locator per page, in reading order.
 */
object Positions {
    private val services: MutableMap<og.e0_2, suspend () -> List<List<og.Locator>>> =
        Collections.synchronizedMap(WeakHashMap())

    /** Registers how the positions of [publication] are computed. */
    @JvmStatic
    fun register(publication: og.e0_2, positions: suspend () -> List<List<og.Locator>>) {
        services[publication] = positions
        computed.remove(publication)
    }

    private val computed: MutableMap<og.e0_2, List<og.Locator>> = Collections.synchronizedMap(WeakHashMap())

    internal suspend fun of(publication: og.e0_2): List<og.Locator> {
        // A publication's positions do not change: they are computed once, as the navigators ask for them on each page.
        computed[publication]?.let { return it }
        services[publication]?.let { return it().flatten().also { positions -> computed[publication] = positions } }
        // Without a service, each resource of the reading order is one position.
        val readingOrder = (publication as? org.readium.r2.shared.publication.Publication)?.readingOrder.orEmpty()
        return readingOrder.mapIndexed { index, link ->
            og.Locator(link.href.url, link.mediaType, link.title,
                og.u_2(emptyList<String>(), 0.0, index + 1, index.toDouble() / readingOrder.size, emptyMap<String, Any>()),
                og.v_2(null, null, null))
        }
    }
}

/** The positions of the publication, one locator per page, in reading order. */
suspend fun og.e0_2.locatorsSuspend(): List<og.Locator> = Positions.of(this)
