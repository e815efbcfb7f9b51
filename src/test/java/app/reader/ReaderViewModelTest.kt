/*
 * Checks under Robolectric that ReaderViewModel turns decoration lists into per-resource scripts
 * and that EPUB preferences become Readium CSS user properties. For repeated calls with one group
 * name, only the differences since the last call are turned into scripts. Each test builds its own
 * view model through the helper, so nothing is shared between tests. Within the first test the
 * three collectDecorations calls depend on their order, since each is compared with the one
 * before.
 */
package app.reader

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.readium.r2.navigator.Decoration
import org.readium.r2.navigator.preferences.Theme
import org.readium.r2.shared.publication.Manifest
import org.readium.r2.shared.publication.Publication
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ReaderViewModelTest {
    /**
     * Builds the view model through AppViewModelFactory with a new ViewModelStore each call, so
     * every test gets its own instance; the publication is empty and only the preferences vary.
     */
    private fun model(preferences: EpubPreferences): ReaderViewModel {
        // Only the Highlight style is given an HTML template, and every decoration built by
        // highlight uses that style.
        val templates = fg.HtmlDecorationTemplates(mapOf(Decoration.Style.Highlight::class.java to fg.HtmlDecorationTemplates.Template({ "<div class=\"hl\"></div>" })))
        val factory = AppViewModelFactory(RuntimeEnvironment.getApplication(), Publication(Manifest()), ReaderConfig(templates),
            preferences, qg.EpubLayout.REFLOWABLE, null, SettingsDefaults(null, null, null, false, null, null))
        return ViewModelProvider(ViewModelStore(), factory)[ReaderViewModel::class.java]
    }

    /**
     * Builds a highlight on the given href with the tint as its only varying style value; reusing
     * an id with a new tint later counts as a change, not an addition.
     */
    private fun highlight(id: String, href: String, tint: Int) =
        Decoration(id, og.Locator(yg.Url(href), jh.MediaType.XHTML, null, og.Locations(emptyList<Any?>(), 0.5, null, null, emptyMap<Any?, Any?>()), 0),
            Decoration.Style.Highlight(tint))

    @Test
    fun decorationChangesBecomeScriptsPerResource() = runBlocking {
        val model = model(EpubPreferences())
        // The first call for group "search" adds both decorations; the two hrefs give two scripts,
        // one per resource.
        val added = model.collectDecorations(arrayListOf(highlight("a", "ch1.xhtml", 1), highlight("b", "ch2.xhtml", 1)), "search")
        assertEquals(listOf(ResourceTarget(yg.Url("ch1.xhtml")), ResourceTarget(yg.Url("ch2.xhtml"))), added.map { it.scope })
        // The script looks the group up by its name and adds to it.
        assertTrue(added[0].script.contains("readium.getDecorations(\"search\")") && added[0].script.contains("group.add("))

        // Only what changed goes out: a's tint is updated, b is removed.
        val changed = model.collectDecorations(arrayListOf(highlight("a", "ch1.xhtml", 2)), "search")
        // Keyed by scope so the assertions don't depend on the order of the returned scripts.
        val scripts = changed.associate { it.scope to it.script }
        // One script per touched resource: ch1.xhtml for a's update and ch2.xhtml for b's removal.
        assertEquals(2, scripts.size)
        assertTrue(scripts.getValue(ResourceTarget(yg.Url("ch1.xhtml"))).contains("group.update("))
        // b is removed by its id because the new list no longer holds it.
        assertTrue(scripts.getValue(ResourceTarget(yg.Url("ch2.xhtml"))).contains("group.remove(\"b\")"))

        // An empty list clears the group in every resource.
        val cleared = model.collectDecorations(arrayListOf<Any?>(), "search")
        // Clearing is a single script aimed at all resources, not one per resource that had
        // decorations.
        assertEquals(AllResourcesTarget, cleared.single().scope)
        assertTrue(cleared.single().script.contains("clear()"))
    }

    @Test
    fun settingsBecomeReadiumCssUserProperties() {
        // The current value is read straight away without collecting; its userProperties come from
        // the preferences given at creation.
        val css = model(EpubPreferences(theme = Theme.DARK, scroll = true, lineHeight = 1.5)).decorationsFlow.value
        // Each set preference becomes a "--USER__" property name mapped to a string value.
        val properties = css.userProperties.toCssProperties()
        // DARK maps to the night appearance, scroll = true to the scroll view, and lineHeight 1.5
        // to the string "1.5".
        assertEquals("readium-night-on", properties["--USER__appearance"])
        assertEquals("readium-scroll-on", properties["--USER__view"])
        assertEquals("1.5", properties["--USER__lineHeight"])
        // fontSize was not given, so no property is produced for it.
        assertFalse(properties.containsKey("--USER__fontSize"))
        // A flag that is off is left out rather than set to an "-off" value.
        assertFalse(properties.containsKey("--USER__fontOverride"))
    }
}
