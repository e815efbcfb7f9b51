/*
 * Drives the Flureadium plugin through its method channel as Dart would. It opens a generated CBZ,
 * checks the reading order and current URL, then creates the reader's platform view and checks
 * that the navigator fragment sits inside it. It then sends inputs that fail, one per error code,
 * and a method the channel does not handle. It ends by closing the publication and checking that
 * the registry holds none.
 */
package dev.mulev.flureadium

import android.content.ContentProvider
import android.content.ContentValues
import android.net.Uri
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
import org.robolectric.Robolectric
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
        // Both navigators are cleared, so a non-null image navigator below can only come from the
        // view created here.
        ReaderRegistry.imageNavigator = null
        // "flutter/platform_views" is Flutter's platform view channel; a create with id 7 and the
        // plugin's view type is answered with the id, 7.
        assertEquals(DartSide.Reply("value", 7), dart.call("flutter/platform_views", "create", mapOf("id" to 7, "viewType" to FlureadiumPlugin.VIEW_TYPE)))
        shadowOf(Looper.getMainLooper()).idle()
        // The looper has committed the fragment by now; the !! fails the test if no fragment has
        // the tag.
        val fragment = dart.activity.supportFragmentManager.findFragmentByTag("NAVIGATOR_READER_FRAGMENT")!!
        // The fragment's root view is a direct child of the current view's container, so the
        // navigator shows inside the view Dart created.
        assertSame(ReaderRegistry.currentView()!!.container, fragment.requireView().parent)
        // The navigator starts on 1.png, the first page of the reading order, not the first entry
        // written to the archive.
        assertEquals("1.png", (ReaderRegistry.imageNavigator!!.context as og.Locator).r.toString())

        val text = File(dart.activity.cacheDir, "notes.txt").apply { writeText("words") }
        // A file that exists but is not a publication fails with unsupportedFormat, unlike the
        // missing file below, which fails with readError.
        assertEquals("unsupportedFormat", dart.call(FlureadiumPlugin.CHANNEL, "openPublication", text.path).code)
        // The open path maps each failure to its code, with the failure's own message.
        val missing = dart.call(FlureadiumPlugin.CHANNEL, "openPublication", File(dart.activity.cacheDir, "missing.epub").path)
        assertEquals("readError", missing.code)
        // The message is also the assertion's text, so a mismatch prints it in full; only its end
        // is compared.
        assertTrue(missing.message!!, missing.message!!.endsWith("File not found. ${dart.activity.cacheDir}/missing.epub (No such file or directory)"))
        // A content:// document that its provider does not have fails as a missing file does.
        Robolectric.buildContentProvider(NoDocuments::class.java).create("dev.mulev.test.documents")
        val gone = dart.call(FlureadiumPlugin.CHANNEL, "openPublication", "content://dev.mulev.test.documents/book.epub")
        assertEquals("readError", gone.code)
        assertEquals(DartSide.Reply("error", null, "unsupportedScheme", "The URL scheme 'ftp' is not supported."),
            dart.call(FlureadiumPlugin.CHANNEL, "openPublication", "ftp://localhost/book.epub"))
        // A map in place of a path string is not one of the failures the open maps to a code, so
        // it comes back as unexpectedError.
        assertEquals("unexpectedError", dart.call(FlureadiumPlugin.CHANNEL, "openPublication", mapOf("path" to comic.path)).code)
        // turnPage is not handled on this channel and gets the notImplemented reply.
        assertEquals(DartSide.Reply("notImplemented"), dart.call(FlureadiumPlugin.CHANNEL, "turnPage"))
        assertEquals(DartSide.Reply("value", null), dart.call(FlureadiumPlugin.CHANNEL, "closePublication"))
        assertEquals(null, ReaderRegistry.publication)
    }
}

/** A document provider that has no documents: each open fails as ContentProvider's does. */
class NoDocuments : ContentProvider() {
    /**
     * Returns true so the provider counts as loaded; every query and change below answers null or
     * 0.
     */
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) = null
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
