/*
 * Checks that closePublication on the plugin channel tears down a comic opened in a ReaderView.
 * The test opens a two-page CBZ and lets the main looper commit the navigator fragment, then
 * queues a pending item. It then closes the publication and idles again before checking that the
 * fragment, the image navigator, the publication, its URL property and the pending items are all
 * gone.
 */
package dev.mulev.flureadium

import android.os.Looper
import app.media2.ReaderRegistry
import app.media2.ReaderView
import example.DartSide
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ClosePublicationTest {
    @Test
    fun closingThePublicationTearsItsReaderDown() {
        val dart = DartSide()
        val activity = Robolectric.buildActivity(com.nuketeam.nukeplay.MainActivity::class.java).setup().get()
        val view = ReaderView(activity)
        activity.setContentView(view.container)
        val comic = File(activity.cacheDir, "comic.cbz")
        // Two entries of one byte each; the test checks the fragment and the registry, not what
        // the pages show.
        ZipOutputStream(comic.outputStream()).use { zip -> listOf("1.png", "2.png").forEach { zip.putNextEntry(ZipEntry(it)); zip.write(1); zip.closeEntry() } }
        // ReaderRegistry is reached statically and outlives a single test, so its navigators are
        // cleared before the open.
        ReaderRegistry.epubNavigator = null
        ReaderRegistry.pdfSession = null
        ReaderRegistry.imageNavigator = null
        runBlocking {
            view.open(comic.path)
            ReaderView.load(view, null)
        }
        // Runs the queued main-thread work, so any fragment transaction posted during the open is
        // committed before the lookup by tag.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("NAVIGATOR_READER_FRAGMENT"))
        // Queued before closing, so the last assertion can show that closing empties the pending
        // items.
        ReaderRegistry.pendingItems.add("queued")

        assertEquals(DartSide.Reply("value", null), dart.call(FlureadiumPlugin.CHANNEL, "closePublication"))
        // Lets the main looper run the teardown work that the close posts before the checks below.
        shadowOf(Looper.getMainLooper()).idle()
        // The comic's navigator is released and its fragment taken off the view; nothing is left open.
        assertNull(activity.supportFragmentManager.findFragmentByTag("NAVIGATOR_READER_FRAGMENT"))
        assertNull(ReaderRegistry.imageNavigator)
        assertNull(ReaderRegistry.publication)
        assertNull(ReaderRegistry.properties["currentPublicationUrl"])
        assertEquals(emptyList<Any>(), ReaderRegistry.pendingItems.toList())
    }
}
