package dev.mulev.flureadium

import android.os.Looper
import app.media2.ReaderRegistry
import example.DartSide
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FlureadiumPluginTest {
    @Test
    fun opensAPublicationOnItsChannelShowsItInTheReaderViewAndReportsWhatItCannotDo() {
        val dart = DartSide()
        val comic = File(dart.activity.cacheDir, "comic.cbz")
        ZipOutputStream(comic.outputStream()).use { zip ->
            listOf("2.png", "1.png").forEach { zip.putNextEntry(ZipEntry(it)); zip.write(byteArrayOf(1)); zip.closeEntry() }
        }
        assertEquals(DartSide.Reply("value", null), dart.call(FlureadiumPlugin.CHANNEL, "openPublication", comic.path))
        assertEquals(listOf("1.png", "2.png"), (ReaderRegistry.publication as org.readium.r2.shared.publication.Publication).readingOrder.map { it.href.toString() })
        assertEquals(comic.path, ReaderRegistry.properties["currentPublicationUrl"])

        // Dart shows the reader's view: its image navigator's fragment shows the comic in it.
        ReaderRegistry.epubNavigator = null
        ReaderRegistry.imageNavigator = null
        assertEquals(DartSide.Reply("value", 7), dart.call("flutter/platform_views", "create", mapOf("id" to 7, "viewType" to FlureadiumPlugin.VIEW_TYPE)))
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = dart.activity.supportFragmentManager.findFragmentByTag("NAVIGATOR_READER_FRAGMENT")!!
        assertSame(ReaderRegistry.currentView()!!.container, fragment.requireView().parent)
        assertEquals("1.png", (ReaderRegistry.imageNavigator!!.context as og.w_2).r.toString())

        val text = File(dart.activity.cacheDir, "notes.txt").apply { writeText("words") }
        assertEquals("unsupportedFormat", dart.call(FlureadiumPlugin.CHANNEL, "openPublication", text.path).code)
        // The open path maps each failure to its code, with the failure's own message.
        val missing = dart.call(FlureadiumPlugin.CHANNEL, "openPublication", File(dart.activity.cacheDir, "missing.epub").path)
        assertEquals("readError", missing.code)
        assertTrue(missing.message!!, missing.message!!.endsWith("File not found. ${dart.activity.cacheDir}/missing.epub (No such file or directory)"))
        assertEquals(DartSide.Reply("error", null, "unsupportedScheme", "The URL scheme 'ftp' is not supported."),
            dart.call(FlureadiumPlugin.CHANNEL, "openPublication", "ftp://localhost/book.epub"))
        assertEquals("unexpectedError", dart.call(FlureadiumPlugin.CHANNEL, "openPublication", mapOf("path" to comic.path)).code)
        assertEquals(DartSide.Reply("notImplemented"), dart.call(FlureadiumPlugin.CHANNEL, "turnPage"))
        assertEquals(DartSide.Reply("value", null), dart.call(FlureadiumPlugin.CHANNEL, "closePublication"))
        assertEquals(null, ReaderRegistry.publication)
    }
}
