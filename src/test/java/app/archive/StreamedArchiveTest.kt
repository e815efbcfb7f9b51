/*
 * Checks that a ZIP file opened as a container through ZipOpening lists its entries, reads an
 * entry whole or by byte range, gives null for a name it lacks, and fails on a file that is not a
 * ZIP. zip() writes named byte arrays into a temporary archive, and open() hands that file to
 * ZipOpening.asContainer as a file source with zip.ZipReader as the mode. One small archive and
 * one holding a 6 MiB entry are both read.
 */
package app.archive

import app.direct.DirectSourceFactory
import app.sources.ContentSource
import content.io.Success
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.random.Random
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StreamedArchiveTest {
    private fun zip(vararg entries: Pair<String, ByteArray>): File = File.createTempFile("streamed", ".zip").apply {
        // Each pair becomes one entry, written in the order given, so the last pair's data lies
        // after all the others in the file.
        ZipOutputStream(outputStream()).use { z -> entries.forEach { (name, bytes) -> z.putNextEntry(ZipEntry(name)); z.write(bytes); z.closeEntry() } }
    }

    private suspend fun open(file: File) = ZipOpening.asContainer(DirectSourceFactory.FileSource(file), null, zip.ZipReader)

    @Test
    fun anArchiveOfKnownLengthIsReadInPlaceSmallOrOverFiveMebibytes() = runBlocking {
        val small = open(zip("a.txt" to "alpha".toByteArray(), "dir/b.txt" to "x".repeat(70_000).toByteArray()))
        assertEquals(setOf("a.txt", "dir/b.txt"), small.keys().map { it.toString() }.toSet())
        val entry = small.createReader(yg.Url("dir/b.txt")) as ContentSource
        assertEquals(70_000L, (entry.getLength() as Success).value)
        // 10L..12L is an inclusive range, so exactly three bytes come back, all "x".
        assertEquals("xxx", String((entry.readBytes(10L..12L) as Success).value))
        assertNull(small.createReader(yg.Url("c.txt")))

        // Past 5 MiB the archive's tail is read first and its entries from where they lie.
        val noise = Random(7).nextBytes(6 * 1024 * 1024)
        val large = open(zip("noise.bin" to noise, "last.txt" to "omega".toByteArray()))
        assertEquals("omega", String(((large.createReader(yg.Url("last.txt")) as ContentSource).readBytes(null) as Success).value))
        // 5_000_000 until 5_000_100 is exclusive, 100 bytes, compared with the same slice of
        // noise; the seed 7 makes the bytes the same on every run.
        assertArrayEquals(noise.copyOfRange(5_000_000, 5_000_100), ((large.createReader(yg.Url("noise.bin")) as ContentSource).readBytes(5_000_000L until 5_000_100L) as Success).value)

        val text = File.createTempFile("notes", ".txt").apply { writeText("words") }
        // A plain text file has no ZIP structure, so opening it must throw.
        assertTrue(runCatching { open(text) }.isFailure)
    }
}
