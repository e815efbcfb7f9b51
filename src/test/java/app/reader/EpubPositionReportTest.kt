package app.reader

import android.os.Looper
import android.view.MotionEvent
import app.media2.ReaderRegistry
import dev.mulev.flureadium.FlureadiumPlugin
import example.DartSide
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EpubPositionReportTest {
    private fun epub(dir: File) = File(dir, "book.epub").apply {
        writeBytes(ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { zip ->
                listOf(
                    "mimetype" to "application/epub+zip",
                    "META-INF/container.xml" to """<container xmlns="urn:oasis:names:tc:opendocument:xmlns:container"><rootfiles><rootfile full-path="OPS/book.opf" media-type="application/oebps-package+xml"/></rootfiles></container>""",
                    "OPS/book.opf" to """<package xmlns="http://www.idpf.org/2007/opf" version="3.0"><metadata/><manifest><item id="nav" href="nav.xhtml" media-type="application/xhtml+xml" properties="nav"/><item id="one" href="one.xhtml" media-type="application/xhtml+xml"/><item id="two" href="two.xhtml" media-type="application/xhtml+xml"/></manifest><spine><itemref idref="one"/><itemref idref="two"/></spine></package>""",
                    "OPS/nav.xhtml" to """<html xmlns="http://www.w3.org/1999/xhtml" xmlns:epub="http://www.idpf.org/2007/ops"><body><nav epub:type="toc"><ol><li><a href="two.xhtml">Two</a></li></ol></nav></body></html>""",
                    "OPS/one.xhtml" to "<html><body>one</body></html>",
                    "OPS/two.xhtml" to "<html><body>two<p id=\"end\">end</p></body></html>",
                ).forEach { (name, text) -> zip.putNextEntry(ZipEntry(name)); zip.write(text.toByteArray()); zip.closeEntry() }
            }
        }.toByteArray())
    }

    @Test
    fun goesToALocatorAndReportsEachLoadedPageAsTheReadingPositionAndEachTapAndExternalLinkToDart() {
        val dart = DartSide()
        ReaderRegistry.epubNavigator = null
        ReaderRegistry.pdfSession = null
        ReaderRegistry.imageNavigator = null
        val positions = dart.listen(FlureadiumPlugin.LOCATOR_CHANNEL)
        val taps = dart.listen(FlureadiumPlugin.TAP_CHANNEL)
        val links = dart.listen(FlureadiumPlugin.EXTERNAL_LINK_CHANNEL)
        assertEquals(DartSide.Reply("value", null), dart.call(FlureadiumPlugin.CHANNEL, "openPublication", epub(dart.activity.cacheDir).path))
        assertEquals(DartSide.Reply("value", 3), dart.call("flutter/platform_views", "create", mapOf("id" to 3, "viewType" to FlureadiumPlugin.VIEW_TYPE)))
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        val navigator = ReaderRegistry.epubNavigator!!
        val webView = navigator.fragment!!.navigator!!.webView!!
        fun pageLoads(): og.Locator {
            webView.webViewClient.onPageFinished(webView, shadowOf(webView).lastLoadedUrl)
            looper.idleFor(Duration.ofMillis(300))
            return og.Locator.fromJSON(JSONObject(positions.last() as String))!!
        }

        assertEquals("https://readium/publication/OPS/one.xhtml", shadowOf(webView).lastLoadedUrl)
        assertEquals(yg.Url("OPS/one.xhtml") to 1, pageLoads().let { it.r to it.u.position })

        // Flutter's call going halfway into the next chapter loads it; once loaded, the kept position is scrolled to and the page reported.
        val half = """{"href":"OPS/two.xhtml","type":"application/xhtml+xml","locations":{"progression":0.5}}"""
        assertEquals(DartSide.Reply("value", true), dart.call(FlureadiumPlugin.CHANNEL, "goToLocator", half))
        looper.idle()
        assertEquals("https://readium/publication/OPS/two.xhtml", shadowOf(webView).lastLoadedUrl)
        val reported = pageLoads()
        assertEquals(Triple(yg.Url("OPS/two.xhtml"), "Two", 2), Triple(reported.r, reported.title, reported.u.position))
        assertNull(navigator.sync.pending)
        assertEquals(reported, (navigator.state as Map<*, *>)["currentVisualCurrentLocator"])

        // A tap on the reader, outside its edge zones, reaches the page and goes to Dart in density-independent pixels.
        val density = webView.resources.displayMetrics.density
        val reader = navigator.fragment!!.requireView()
        // Robolectric's web view takes no size and no touch: it is given the reader's size, and the rest of
        // the gesture, as a device's web view that took its start is.
        webView.right = reader.width
        webView.bottom = reader.height
        reader.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100f, 40f, 0))
        webView.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 100f, 40f, 0))
        looper.idle()
        assertEquals(listOf(mapOf("x" to (100f / density).toDouble(), "y" to (40f / density).toDouble())), taps)

        // A link tapped in the page: one into the publication moves the reader there, and the page reached is
        // reported; one outside it is not loaded in the reader but goes to Dart.
        assertTrue(webView.webViewClient.shouldOverrideUrlLoading(webView, "https://readium/publication/OPS/one.xhtml"))
        looper.idle()
        assertEquals(yg.Url("OPS/one.xhtml"), pageLoads().r)
        assertTrue(webView.webViewClient.shouldOverrideUrlLoading(webView, "https://example.org/more"))
        looper.idle()
        assertEquals("https://readium/publication/OPS/one.xhtml", shadowOf(webView).lastLoadedUrl)
        assertEquals(listOf("https://example.org/more"), links)
        // One to a place in another chapter, as a footnote's, loads that chapter, scrolls to the place and reports it.
        assertTrue(webView.webViewClient.shouldOverrideUrlLoading(webView, "https://readium/publication/OPS/two.xhtml#end"))
        looper.idle()
        assertEquals("https://readium/publication/OPS/two.xhtml", shadowOf(webView).lastLoadedUrl)
        assertEquals(yg.Url("OPS/two.xhtml"), pageLoads().r)
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains("document.getElementById(\"end\")"))

        // The activity survives a recreation (a rotation) with the EPUB shown.
        dart.controller.recreate()
        looper.idle()
    }

    @Test
    fun preferencesAndDecorationsSentFromDartReachTheShownEpub() {
        val dart = DartSide()
        ReaderRegistry.epubNavigator = null
        ReaderRegistry.pdfSession = null
        ReaderRegistry.imageNavigator = null
        dart.call(FlureadiumPlugin.CHANNEL, "openPublication", epub(dart.activity.cacheDir).path)
        dart.call(FlureadiumPlugin.CHANNEL, "setEPUBPreferences", mapOf("fontSize" to "1.5"))
        dart.call("flutter/platform_views", "create", mapOf("id" to 1, "viewType" to FlureadiumPlugin.VIEW_TYPE))
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        val webView = ReaderRegistry.epubNavigator!!.fragment!!.navigator!!.webView!!
        // The font size set before the page was shown zooms its text.
        assertEquals(150, webView.settings.textZoom)
        webView.webViewClient.onPageFinished(webView, shadowOf(webView).lastLoadedUrl)

        // The page is repainted, its text zoomed to the new font size and the new CSS properties are set on it.
        assertEquals(DartSide.Reply("value", null), dart.call(FlureadiumPlugin.CHANNEL, "setEPUBPreferences", mapOf("backgroundColor" to "#336699", "fontSize" to "2.0")))
        looper.idle()
        assertEquals(0xFF336699.toInt(), shadowOf(webView).backgroundColor)
        assertEquals(200, webView.settings.textZoom)
        val css = shadowOf(webView).lastEvaluatedJavascript
        assertTrue(css, css.startsWith("readium.setCSSProperties(") && css.contains("\"--USER__backgroundColor\":\"#336699\""))

        val underline = mapOf("id" to "note", "locator" to mapOf("href" to "OPS/one.xhtml", "type" to "application/xhtml+xml"),
            "style" to mapOf("style" to "underline", "tint" to "#FF0000"))
        assertEquals(DartSide.Reply("value", null), dart.call(FlureadiumPlugin.CHANNEL, "applyDecorations", listOf("notes", listOf(underline))))
        looper.idle()
        val script = shadowOf(webView).lastEvaluatedJavascript
        assertTrue(script, script.contains("readium.getDecorations(\"notes\"); group.add(") && script.contains("border-bottom: 2px solid rgba(255, 0, 0, 1.0)"))
    }
}
