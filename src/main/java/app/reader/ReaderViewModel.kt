/*
 * Holds reader settings and CSS for an EPUB and turns their changes into events and scripts for
 * the loaded pages. Preferences pass through loader into readiumState, and layoutState maps each
 * settings value through ReflowableTextMapper. decorationsFlow holds the ReadiumCss. A collector
 * started in init compares each new value with the last one seen. A layout change sends a reset
 * event, while any other change sends one setCSSProperties script for all resources. It also maps
 * URLs to manifest links, builds per-group decoration scripts, and chooses a scroll mode from the
 * settings.
 */
package app.reader

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.events.LayoutConfig
import app.events.LayoutMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import java.net.URI
import java.net.URISyntaxException
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.jvm.internal.Ref
import navigator.EpubNavigatorListener
import org.readium.r2.navigator.preferences.ReadingProgression
import org.readium.r2.shared.publication.Href
import org.readium.r2.shared.publication.Link
import org.readium.r2.shared.publication.Publication

/**
 * ViewModel state for the reader screen.
 */
class ReaderViewModel(
    application: Application,
    val publication: Publication,
    val config: ReaderConfig,
    preferences: EpubPreferences,
    @JvmField val scrollModeSetting: qg.EpubLayout,
    val host: EpubNavigatorListener?,
    loaderSource: SettingsDefaults,
    val defaults: ResourceSetup?
) : AndroidViewModel(application) {

    val decorationStore = fg.HtmlDecorationTemplates(LinkedHashMap(config.decorationTemplates.styles))

    /**
     * Buffered, so the collector's send suspends only once the buffer is full and nothing is
     * receiving.
     */
    val events = Channel<ReaderEvent>(Channel.BUFFERED)

    val loader = io.sentry.internal.debugmeta.b_2(publication.manifest.metadata, loaderSource)

    val readiumState = MutableStateFlow(loader.u1(preferences))

    @JvmField
    val settingsFlow = readiumState.asStateFlow()

    /**
     * Eagerly started with an initial value computed from the current settings, so value is usable
     * right after construction.
     */
    val layoutState = readiumState.map { ReflowableTextMapper(this, 1).invoke(it) }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        ReflowableTextMapper(this, 1).invoke(readiumState.value)
    )

    val decorationsFlow = MutableStateFlow(
        g.e_2.update(
            bg.ReadiumCss(
                LayoutConfig(null, LayoutMode.Default, ReadingProgression.LTR),
                config.cssProperties,
                bg.UserProperties(
                    null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, emptyMap<Any?, Any?>()
                ),
                config.cssDeclarations,
                emptyList<Any?>(),
                ResourceSetup.assetsBaseHref
            ),
            settingsFlow.value,
            config.cssOptions
        )
    )

    init {
        // Holds the last value seen by the collector started below.
        val decorations = Ref.ObjectRef<Any?>()
        decorations.element = decorationsFlow.value
        // A new layout rebuilds the pages; new user settings are set on the loaded resources.
        decorationsFlow.onEach { css ->
            val last = decorations.element as bg.ReadiumCss
            // The first collected value equals the seeded one, so nothing is sent until
            // decorations actually change.
            if (css == last) return@onEach
            decorations.element = css
            // Any layout difference sends only the reset event; user property changes made at the
            // same time do not get a separate script.
            if (css.layout != last.layout) {
                events.send(DefaultResourceSetup.INSTANCE)
            } else {
                // The properties map becomes a JSON object spliced into the script text. A map
                // with one entry a → 1 gives readium.setCSSProperties({"a":"1"}).
                val properties = org.json.JSONObject(css.userProperties.toCssProperties() as Map<*, *>)
                events.send(CommandEvent(ScriptRequest("readium.setCSSProperties($properties);", AllResourcesTarget)))
            }
        }.launchIn(viewModelScope)
    }

    /** Takes new preferences: the settings follow, and the CSS they give is set on the loaded resources. */
    fun submitPreferences(preferences: EpubPreferences) {
        readiumState.value = loader.u1(preferences)
        // Order matters: settingsFlow is a read-only view of readiumState, so assigning
        // readiumState first makes update see the new settings rather than the old ones.
        decorationsFlow.value = g.e_2.update(decorationsFlow.value, settingsFlow.value, config.cssOptions)
    }

    /** The app's fragment that this reader reports to, when it is one. */
    val navigatorHolder: app.epub.EpubNavigatorHolder? get() = host as? app.epub.EpubNavigatorHolder

    /** The publication's link that [url] points into, or null when it points outside the publication. */
    fun linkFor(url: yg.AbsoluteUrl): Link? = try {
        toLocator(url)
    } catch (e: URISyntaxException) {
        null
    }

    fun hrefFor(link: Link): yg.AbsoluteUrl = baseUrl.h(link.href.url)

    /**
     * Falls back to ResourceSetup.publicationBaseHref when the publication's base is not an
     * AbsoluteUrl.
     */
    val baseUrl: yg.AbsoluteUrl =
        (publication.baseUrl as? yg.AbsoluteUrl) ?: ResourceSetup.publicationBaseHref

    val deco_byGroup: LinkedHashMap<String, List<*>> = LinkedHashMap()
    val deco_lastByGroup: LinkedHashMap<String, List<*>> = LinkedHashMap()

    @Throws(URISyntaxException::class)
    fun toLocator(loc: yg.Url): Link? {
        // URI.relativize strips the base prefix: .../pub/ with .../pub/text/ch1.xhtml gives
        // text/ch1.xhtml. A URL outside the base comes back unchanged and absolute, so the
        // RelativeUrl check below yields null.
        val relative = URI(baseUrl.toString()).relativize(URI(loc.toString()))
        // Throws IllegalStateException when urlOf returns null; linkFor catches only
        // URISyntaxException, so that exception reaches linkFor's caller.
        val hl = checkNotNull(android.support.v4.media.session.SharedHelpers.urlOf(relative))
        // Returns null when the href is not yg.RelativeUrl or the publication has no matching entry.
        return (hl as? yg.RelativeUrl)
            ?.let { publication.manifest
                .linkWithHref(it)?.let { lp -> lp.copy(href = Href(it)) }
            }
    }

    suspend fun collectDecorations(
        rawList: ArrayList<*>,
        group: String
    ): List<ScriptRequest> {
        val previous = deco_byGroup[group] ?: emptyList<Any?>()
        val incoming = rawList.toList()
        // Stored before the empty check, so after a clear the next call diffs against an empty
        // list.
        deco_byGroup[group] = incoming
        val requests = ArrayList<ScriptRequest>()

        // An empty list skips diffing and returns a single clear script, deferred to the next
        // animation frame, for all resources.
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
        val changes = withContext(Dispatchers.Default) { xb.y_2.changesByResource(previous, incoming) }
        for ((key, decorations) in changes) {
            // Resources whose script comes back null get no request.
            val script = xb.y_2.K(decorations as List<*>, group, decorationStore) ?: continue
            requests.add(ScriptRequest(script, ResourceTarget(key as yg.Url)))
        }
        return requests
    }

    fun resolveScrollMode(): ScrollMode? {
        // Layout ordinal 0 (fixed) reads spread and 1 (reflowable) reads columnCount. Mode ordinals 0, 1 and 2
        // map to AUTO, OFF and ON, and any other ordinal throws NoWhenBranchMatchedException.
        return when (scrollModeSetting.ordinal) {
            0 -> when (settingsFlow.value.spread.ordinal) {
                0 -> ScrollMode.AUTO
                1 -> ScrollMode.OFF
                2 -> ScrollMode.ON
                else -> throw NoWhenBranchMatchedException()
            }
            1 -> when (settingsFlow.value.columnCount.ordinal) {
                0 -> ScrollMode.AUTO
                1 -> ScrollMode.OFF
                2 -> ScrollMode.ON
                else -> throw NoWhenBranchMatchedException()
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

}
