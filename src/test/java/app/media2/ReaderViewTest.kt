/*
 * Drives ReaderView end to end through a comic and a PDF. The comic test opens a CBZ directly and
 * checks that the image navigator's fragment sits in the view's container at the first page. It
 * also checks that a recreation does not bring the fragment back. The PDF test goes through the
 * Flutter channels via DartSide: it opens the file, creates the platform view, reports a tap, goes
 * to the last page and survives a recreation. It then closes the publication and checks that the
 * reader fragment is gone. ReaderRegistry's readers are nulled first, and the main looper is idled
 * or advanced so that fragment transactions and posted work finish.
 */
package app.media2

import android.os.Looper
import android.view.MotionEvent
import app.image.ImageFragment
import app.pdf.PdfReaderFragment
import app.pdf2.PdfViewerFragment
import dev.mulev.flureadium.FlureadiumPlugin
import example.DartSide
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReaderViewTest {
    @Test
    fun opensAComicAndShowsItsImageNavigatorInTheView() {
        val controller = Robolectric.buildActivity(com.nuketeam.nukeplay.MainActivity::class.java).setup()
        val activity = controller.get()
        val view = ReaderView(activity)
        // The view's container becomes the activity content, so the navigator fragment has a place
        // to attach.
        activity.setContentView(view.container)
        // Pages are written in reverse name order, one byte each.
        val comic = File(activity.cacheDir, "comic.cbz").apply {
            writeBytes(ByteArrayOutputStream().also { out ->
                ZipOutputStream(out).use { zip -> listOf("02.png", "01.png").forEach { zip.putNextEntry(ZipEntry(it)); zip.write(1); zip.closeEntry() } }
            }.toByteArray())
        }
        // Readers held in ReaderRegistry are cleared so that whatever another test opened plays no
        // part.
        ReaderRegistry.epubNavigator = null
        ReaderRegistry.pdfSession = null
        ReaderRegistry.imageNavigator = null

        runBlocking {
            view.open(comic.path)
            ReaderView.load(view, null)
        }
        // Idling the main looper lets the fragment transaction posted by load complete.
        shadowOf(Looper.getMainLooper()).idle()

        // The comic opens at its first page, and its image navigator's fragment is shown in the view.
        assertEquals(comic.path, ReaderRegistry.properties["currentPublicationUrl"])
        val fragment = activity.supportFragmentManager.findFragmentByTag("NAVIGATOR_READER_FRAGMENT") as ImageFragment
        assertSame(ReaderRegistry.imageNavigator!!.presenter, fragment)
        assertSame(view.container, fragment.requireView().parent)
        // The start page is 01.png, first by name although written second.
        assertEquals("01.png", (ReaderRegistry.imageNavigator!!.context as og.Locator).r.toString())
        assertTrue(view.secondaryActive)
        // The activity survives a recreation (a rotation) with the comic shown; the restored image fragment leaves.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<ImageFragment>(), controller.get().supportFragmentManager.fragments.filterIsInstance<ImageFragment>())
    }

    @Test
    fun aPdfShownFromDartReportsTapsGoesToItsLastPageSurvivesARecreationAndIsTakenOffWhenClosed() {
        val dart = DartSide()
        ReaderRegistry.epubNavigator = null
        ReaderRegistry.pdfSession = null
        ReaderRegistry.imageNavigator = null
        val pdf = File(dart.activity.cacheDir, "two.pdf").apply {
            // Two page objects of 200 by 300 points, listed as the kids of a page tree with /Count
            // 2.
            writeText("%PDF-1.4\n1 0 obj << /Type /Pages /Kids [2 0 R 3 0 R] /Count 2 >> endobj\n" +
                "2 0 obj << /Type /Page /MediaBox [0 0 200 300] >> endobj\n3 0 obj << /Type /Page /MediaBox [0 0 200 300] >> endobj\n")
        }
        val positions = dart.listen(FlureadiumPlugin.LOCATOR_CHANNEL)
        val taps = dart.listen(FlureadiumPlugin.TAP_CHANNEL)
        // Opening replies with a null value once it succeeds.
        assertEquals(DartSide.Reply("value", null), dart.call(FlureadiumPlugin.CHANNEL, "openPublication", pdf.path))
        dart.call("flutter/platform_views", "create", mapOf("id" to 1, "viewType" to FlureadiumPlugin.VIEW_TYPE))
        val looper = shadowOf(Looper.getMainLooper())
        // Moves the main looper on 50 ms at a time, for up to 30 seconds of wall-clock time, until
        // the condition holds.
        fun waitFor(done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 30_000
            while (!done() && System.currentTimeMillis() < deadline) { looper.idleFor(Duration.ofMillis(50)); Thread.sleep(5) }
        }
        fun reader() = dart.activity.supportFragmentManager.findFragmentByTag("NAVIGATOR_READER_FRAGMENT") as PdfReaderFragment?
        waitFor { (reader()?.navigator?.pages as PdfViewerFragment?)?.pageCount == 2 }

        // A tap in the middle of the page passes the edge zones and reaches Dart.
        val root = reader()!!.requireView()
        // Half the width and 40 px down, a point the test expects to fall outside the edge zones.
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, root.width / 2f, 40f, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, root.width / 2f, 40f, 0))
        looper.idle()
        val density = root.resources.displayMetrics.density
        // Tap coordinates reach Dart in density-independent pixels: each raw value divided by the
        // display density.
        assertEquals(listOf(mapOf("x" to (root.width / 2f / density).toDouble(), "y" to (40f / density).toDouble())), taps)

        // Going to position 2 shows the last page, and Dart hears of it.
        val last = """{"href":"two.pdf","type":"application/pdf","locations":{"position":2}}"""
        // The call replies true once the navigation is accepted; the page change itself arrives
        // later on the locator channel.
        assertEquals(DartSide.Reply("value", true), dart.call(FlureadiumPlugin.CHANNEL, "goToLocator", last))
        waitFor { positions.lastOrNull()?.let { og.Locator.fromJSON(JSONObject(it as String))!!.u.position } == 2 }
        assertEquals(2, og.Locator.fromJSON(JSONObject(positions.last() as String))!!.u.position)

        // The activity survives a recreation with the PDF shown (the restored reader fragment leaves), and Dart shows it again in a new view.
        dart.controller.recreate()
        // A new platform view, id 2, stands in for the one lost with the old activity.
        dart.call("flutter/platform_views", "create", mapOf("id" to 2, "viewType" to FlureadiumPlugin.VIEW_TYPE))
        looper.idle()
        // Exactly one PdfReaderFragment remains, and it is the session's own.
        assertEquals(listOf(ReaderRegistry.pdfSession!!.session), dart.activity.supportFragmentManager.fragments.filterIsInstance<PdfReaderFragment>())
        assertTrue(reader()!!.isReady.value)

        assertEquals(DartSide.Reply("value", null), dart.call(FlureadiumPlugin.CHANNEL, "closePublication"))
        looper.idle()
        // Closing the publication also removes the reader fragment.
        assertNull(reader())
    }
}
