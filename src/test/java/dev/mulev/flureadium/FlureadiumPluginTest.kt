package dev.mulev.flureadium

import app.media2.ReaderRegistry
import example.DartSide
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FlureadiumPluginTest {
    @Test
    fun opensAPublicationOnItsChannelAndReportsWhatItCannotDo() {
        val dart = DartSide()
        val comic = File(dart.activity.cacheDir, "comic.cbz")
        ZipOutputStream(comic.outputStream()).use { zip ->
            listOf("2.png", "1.png").forEach { zip.putNextEntry(ZipEntry(it)); zip.write(byteArrayOf(1)); zip.closeEntry() }
        }
        assertEquals(DartSide.Reply("value", null), dart.call(FlureadiumPlugin.CHANNEL, "openPublication", comic.path))
        assertEquals(listOf("1.png", "2.png"), (ReaderRegistry.publication as org.readium.r2.shared.publication.Publication).readingOrder.map { it.href.toString() })
        assertEquals(comic.path, ReaderRegistry.properties["currentPublicationUrl"])

        val text = File(dart.activity.cacheDir, "notes.txt").apply { writeText("words") }
        assertEquals("unsupportedFormat", dart.call(FlureadiumPlugin.CHANNEL, "openPublication", text.path).code)
        assertEquals(DartSide.Reply("notImplemented"), dart.call(FlureadiumPlugin.CHANNEL, "turnPage"))
        assertEquals(DartSide.Reply("value", null), dart.call(FlureadiumPlugin.CHANNEL, "closePublication"))
        assertEquals(null, ReaderRegistry.publication)
    }
}
