/*
 * Opens a two-page CBZ, built on the fly, in a ReaderView inside MainActivity. It then checks that
 * a tap on the shown page arrives on ReaderRegistry.taps, scaled from pixels to
 * density-independent units. It also checks that going to the second page updates
 * ReaderRegistry.currentLocator. ReaderRegistry is global state, so the test clears its navigators
 * before opening and cancels its collector at the end.
 */
package app.reader2

import android.graphics.Bitmap
import android.os.Looper
import android.view.MotionEvent
import app.image.ImageFragment
import app.media2.ReaderRegistry
import app.media2.ReaderView
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.readium.r2.shared.publication.Publication
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ComicNavigatorTest {
    @Test
    fun aComicReportsItsTapsAndThePageItGoesTo() {
        val activity = Robolectric.buildActivity(com.nuketeam.nukeplay.MainActivity::class.java).setup().get()
        val view = ReaderView(activity)
        activity.setContentView(view.container)
        // A 2×2 PNG is enough for a page; both entries carry the same bytes.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val comic = File(activity.cacheDir, "taps.cbz").apply {
            // Entries are written as 01.png then 02.png, and the test expects readingOrder[1] to
            // be 02.png.
            ZipOutputStream(outputStream()).use { zip -> listOf("01.png", "02.png").forEach { zip.putNextEntry(ZipEntry(it)); zip.write(png); zip.closeEntry() } }
        }
        // ReaderRegistry is shared state; these start the test with no navigator of any kind set.
        ReaderRegistry.epubNavigator = null
        ReaderRegistry.pdfSession = null
        ReaderRegistry.imageNavigator = null
        runBlocking {
            view.open(comic.path)
            ReaderView.load(view, null)
        }
        // Runs the main-thread work posted while opening, such as creating the fragment, before
        // the fragment is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle()
        val taps = mutableListOf<Pair<Double, Double>>()
        // Unconfined starts the collector in place, so taps emitted afterwards are appended
        // without further dispatching.
        val listening = CoroutineScope(Dispatchers.Unconfined)
        listening.launch { ReaderRegistry.taps.collect { taps += it } }

        // A single tap on the image reaches Flutter in density-independent pixels.
        val page = (activity.supportFragmentManager.findFragmentByTag("NAVIGATOR_READER_FRAGMENT") as ImageFragment).requireView()
        // A down and an up at the same point, 20 ms apart, make a single tap.
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 40f, 60f, 0))
        page.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 40f, 60f, 0))
        val density = activity.resources.displayMetrics.density.toDouble()
        // On a density of 2, the tap at (40, 60) px would arrive as (20.0, 30.0).
        assertEquals(listOf(40 / density to 60 / density), taps)

        // Going to the second page reports it as the reading position once the locator settles.
        val publication = ReaderRegistry.publication as Publication
        // The move runs on the main dispatcher, so it advances only as the loop below idles the
        // main looper.
        listening.launch(Dispatchers.Main) { ReaderRegistry.goToSecondary(publication.locatorFromLink(publication.readingOrder[1])!!, false) }
        // The locator settles asynchronously; the loop idles the looper in 50 ms steps for at most
        // 30 seconds, and the assertion after it reports a timeout.
        val deadline = System.currentTimeMillis() + 30_000
        while (ReaderRegistry.currentLocator.value?.r.toString() != "02.png" && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // A short real sleep lets work on other threads move between idles.
            Thread.sleep(5)
        }
        assertEquals("02.png", ReaderRegistry.currentLocator.value?.r.toString())
        // Stops the tap collector so it does not outlive the test.
        listening.cancel()
    }
}
