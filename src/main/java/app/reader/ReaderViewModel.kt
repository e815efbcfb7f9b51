package app.reader

import android.app.Application
import java.net.URI
import java.net.URISyntaxException
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.jvm.internal.Ref
import navigator.EpubNavigatorHolder

/**
 * ViewModel state for the reader screen.
 */
class ReaderViewModel(
    application: Application,
    val publication: og.e0_2,
    val config: ViewModelConfig,
    preferences: ReaderPreferences,
    val scrollModeSetting: qg.c_2,
    val host: EpubNavigatorHolder?,
    loaderSource: SourceLoader,
    val defaults: ResourceSetup?
) : androidx.lifecycle.a_2() {

    val decorationStore = fg.d_2(LinkedHashMap(config.decorationTemplates.r))

    val events = android.support.v4.media.session.b_2.a(-2, null, 6)

    val loader = io.sentry.internal.debugmeta.b_2(publication.r.s, loaderSource)

    val readiumState = me.j_2.a(loader.u1(preferences))

    val settingsFlow = me.j_2.c(readiumState)

    val layoutState = android.support.v4.media.session.b_2.O(
        readiumState,
        androidx.lifecycle.v0_2.g(this),
        ReflowableTextMapper(this, 1)
    )

    val decorationsFlow = me.j_2.a(
        g.e_2.Y(
            bg.u_2(
                bg.k_2(null, bg.j_2.Default, kg.s_2.LTR),
                config.cssProperties,
                bg.y_2(
                    null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, emptyMap<Any?, Any?>()
                ),
                config.cssDeclarations,
                emptyList<Any?>(),
                ResourceSetup.assetsBaseHref
            ),
            settingsFlow.r.value as EpubSettings,
            config.cssOptions
        )
    )

    init {
        // Holds the last value seen by the collector started below.
        val decorations = Ref.ObjectRef<Any?>()
        decorations.element = decorationsFlow.value
        me.j_2.m(
            me.m(decorationsFlow, a4.e_2(decorations, this, null), 5),
            androidx.lifecycle.v0_2.g(this)
        )
    }

    fun hrefFor(link: og.q_2): yg.a_2 = baseUrl.h(og.q_2.c(link, null, 3))

    /**
     * Property initializers and init blocks run in declaration order, so this stays unset while
     * the init block above and earlier initializers run. Nothing there may read it.
     */
    val baseUrl: yg.a_2 =
        (publication.i() as? yg.a_2) ?: ResourceSetup.publicationBaseHref

    val deco_byGroup: LinkedHashMap<String, List<*>> = LinkedHashMap()
    val deco_lastByGroup: LinkedHashMap<String, List<*>> = LinkedHashMap()

    @Throws(URISyntaxException::class)
    fun toLocator(loc: yg.b0): og.q_2? {
        // URI.relativize returns loc unchanged when baseUrl is not its prefix. Either string
        // failing to parse as a URI throws URISyntaxException.
        val relative = URI(baseUrl.toString()).relativize(URI(loc.toString()))
        // A null conversion throws IllegalStateException here, not a null return.
        val hl = checkNotNull(android.support.v4.media.session.b_2.e0(relative))
        // Returns null when the href is not yg.u_2 or the publication has no matching entry.
        return (hl as? yg.u_2)
            ?.let { publication.r
                .c(it)?.let { lp -> og.q_2.b(lp, og.p_2(it), null, null, null, null, 4094) }
            }
    }

    suspend fun collectDecorations(
        rawList: ArrayList<*>,
        group: String
    ): List<ScriptRequest> {
        // On the first call for a group the diff starts from an empty list.
        val previous = deco_byGroup[group] ?: emptyList<Any?>()
        val incoming = db.l_2.V0(rawList)
        // Stored before the empty check, so a cleared group also diffs against an empty list next
        // time.
        deco_byGroup[group] = incoming
        val requests = ArrayList<ScriptRequest>()

        // An empty list sends a single clear script for the group to all resources and skips the
        // diff.
        if (incoming.isEmpty()) {
            requests.add(
                ScriptRequest(
                    "requestAnimationFrame(function () { readium.getDecorations('$group').clear(); });",
                    AllResourcesTarget
                )
            )
            return requests
        }

        // Changed decorations per resource, computed off the main thread.
        val changes = je.c0_2.G(je.m0_2.a, a4.y_2(previous, incoming, null, 27)) as Map<*, *>
        for ((key, decorations) in changes) {
            // Resources whose script comes back null get no request.
            val script = xb.y_2.K(decorations as List<*>, group, decorationStore) ?: continue
            requests.add(ScriptRequest(script, ResourceTarget(key as yg.b0)))
        }
        return requests
    }

    fun resolveScrollMode(): ScrollMode? {
        // Layout ordinal 0 (fixed) reads spread and 1 (reflowable) reads columnCount. Mode ordinals 0, 1 and 2
        // map to AUTO, OFF and ON, and any other ordinal throws NoWhenBranchMatchedException.
        return when (scrollModeSetting.ordinal) {
            0 -> when ((settingsFlow.r.value as EpubSettings).spread.ordinal) {
                0 -> ScrollMode.AUTO
                1 -> ScrollMode.OFF
                2 -> ScrollMode.ON
                else -> throw NoWhenBranchMatchedException()
            }
            1 -> when ((settingsFlow.r.value as EpubSettings).columnCount.ordinal) {
                0 -> ScrollMode.AUTO
                1 -> ScrollMode.OFF
                2 -> ScrollMode.ON
                else -> throw NoWhenBranchMatchedException()
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

}
