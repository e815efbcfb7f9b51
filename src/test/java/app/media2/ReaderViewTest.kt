package app.media2

import android.os.Looper
import app.image.ImageFragment
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
        val activity = Robolectric.buildActivity(com.nuketeam.nukeplay.MainActivity::class.java).setup().get()
        val view = ReaderView(activity)
        activity.setContentView(view.container)
        val comic = File(activity.cacheDir, "comic.cbz").apply {
            writeBytes(ByteArrayOutputStream().also { out ->
                ZipOutputStream(out).use { zip -> listOf("02.png", "01.png").forEach { zip.putNextEntry(ZipEntry(it)); zip.write(1); zip.closeEntry() } }
            }.toByteArray())
        }
        ReaderRegistry.epubNavigator = null
        ReaderRegistry.pdfSession = null
        ReaderRegistry.imageNavigator = null

        runBlocking {
            view.open(comic.path)
            ReaderView.load(view, null)
        }
        shadowOf(Looper.getMainLooper()).idle()

        // The comic opens at its first page, and its image navigator's fragment is shown in the view.
        assertEquals(comic.path, ReaderRegistry.properties["currentPublicationUrl"])
        val fragment = activity.supportFragmentManager.findFragmentByTag("NAVIGATOR_READER_FRAGMENT") as ImageFragment
        assertSame(ReaderRegistry.imageNavigator!!.presenter, fragment)
        assertSame(view.container, fragment.requireView().parent)
        assertEquals("01.png", (ReaderRegistry.imageNavigator!!.context as og.w_2).r.toString())
        assertTrue(view.secondaryActive)
    }
}
