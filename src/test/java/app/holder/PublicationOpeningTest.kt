/*
 * Checks that ComponentHolder turns local files and content URIs into Readium publications: an
 * EPUB, a CBZ comic, a JSON manifest and a PDF each open, and a plain text file is refused. The
 * opener's stream provider throws on every request, so only the file and content-resolver sources
 * can supply bytes. Each test writes its fixture to the cache directory, or registers it with
 * Robolectric's content resolver. It then opens the fixture through open(), casts the Success
 * value to Publication, and checks the reading order, table of contents, resource bytes and
 * positions.
 */
package app.holder

import android.net.Uri
import app.common.SourceRequest
import app.fetch.errors.ResolverStep
import app.fetch.errors.ResourceUnavailableError
import app.fetch.errors.UriResolver
import app.stream.StreamProvider
import app.viewer.DecorationStyles
import app.viewer.PageLoadTask
import content.io.Failure
import content.io.Success
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FilterInputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.readium.r2.shared.publication.Publication
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import positions.locatorsSuspend

@RunWith(RobolectricTestRunner::class)
class PublicationOpeningTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Every stream request fails with "offline", so an opening that needed this provider would
     * come back as a Failure rather than a publication.
     */
    private val offline = object : StreamProvider {
        override fun openStream(request: SourceRequest) = throw IOException("offline")
    }
    private val opener = ComponentHolder(
        io.sentry.internal.debugmeta.b_2(UriResolver(context.contentResolver, offline), ResolverStep(0)), context, 0)

    /**
     * Builds a zip in memory with the entries in the order given. ZipOutputStream's default method
     * deflates them, which the position count in the EPUB test relies on.
     */
    private fun zip(vararg entries: Pair<String, String>): ByteArray = ByteArrayOutputStream().also { out ->
        ZipOutputStream(out).use { z -> entries.forEach { (name, text) -> z.putNextEntry(ZipEntry(name)); z.write(text.toByteArray()); z.closeEntry() } }
    }.toByteArray()

    /**
     * Writes the bytes into the Robolectric cache directory, replacing any file of the same name
     * from an earlier test.
     */
    private fun file(name: String, bytes: ByteArray) = File(context.cacheDir, name).apply { writeBytes(bytes) }

    /**
     * Calls the opener with a null second argument; the result is a Success holding a Publication
     * or a Failure holding the error.
     */
    private suspend fun open(uri: Uri) = opener.resolveAssetUrl(SourceRequest(uri), null)

    @Test
    fun opensAnEpubFileWithItsReadingOrderTableOfContentsAndPositions() = runBlocking {
        // The container points at OPS/book.opf, the spine lists "one" before "two", and the
        // navigation document's only entry targets two.xhtml#end.
        val epub = file("book.epub", zip(
            "mimetype" to "application/epub+zip",
            "META-INF/container.xml" to """<container xmlns="urn:oasis:names:tc:opendocument:xmlns:container"><rootfiles><rootfile full-path="OPS/book.opf" media-type="application/oebps-package+xml"/></rootfiles></container>""",
            "OPS/book.opf" to """<package xmlns="http://www.idpf.org/2007/opf" version="3.0"><metadata/><manifest><item id="nav" href="nav.xhtml" media-type="application/xhtml+xml" properties="nav"/><item id="one" href="text/one.xhtml" media-type="application/xhtml+xml"/><item id="two" href="text/two.xhtml" media-type="application/xhtml+xml"/></manifest><spine><itemref idref="one"/><itemref idref="two"/></spine></package>""",
            "OPS/nav.xhtml" to """<html xmlns="http://www.w3.org/1999/xhtml" xmlns:epub="http://www.idpf.org/2007/ops"><body><nav epub:type="toc"><ol><li><a href="text/two.xhtml#end">Two</a></li></ol></nav></body></html>""",
            "OPS/text/one.xhtml" to "x".repeat(2100),
            "OPS/text/two.xhtml" to "<html/>",
        ))
        val publication = (open(Uri.fromFile(epub)) as Success<*>).value as Publication
        // Spine hrefs are relative to the package file, so they come back prefixed with "OPS/".
        assertEquals(listOf("OPS/text/one.xhtml", "OPS/text/two.xhtml"), publication.readingOrder.map { it.href.toString() })
        // The expected table-of-contents href carries no "#end" fragment.
        assertEquals("Two" to "OPS/text/two.xhtml", publication.manifest.tableOfContents.single().let { it.title to it.href.toString() })
        // Reading the second spine item returns its stored bytes unchanged.
        assertEquals("<html/>", String(publication.get(publication.readingOrder[1])!!.read().getOrThrow()))

        // Entries are stored deflated: 2100 bytes of "x" shrink to one page, the short one counts one.
        assertEquals(listOf(1, 2), publication.locatorsSuspend().map { it.u.position })
    }

    @Test
    fun opensAComicFromAContentUriAndAPdfWithItsPages() = runBlocking {
        val uri = Uri.parse("content://books/comic.cbz")
        // Entries are added out of order, together with a ComicInfo.xml that is not a page.
        val comic = zip("10.png" to "b", "02.jpg" to "a", "ComicInfo.xml" to "<x/>")
        // The supplier builds a fresh stream on each call, so the content can be read more than
        // once.
        shadowOf(context.contentResolver).registerInputStreamSupplier(uri) { comic.inputStream() }
        val pages = ((open(uri) as Success<*>).value as Publication).readingOrder
        // Only the two images become pages, sorted by name, and each media type follows its file
        // extension.
        assertEquals(listOf("02.jpg" to "image/jpeg", "10.png" to "image/png"), pages.map { it.href.toString() to it.mediaType.toString() })
        // A provider may hand its document over a few bytes a read, as a pipe does: the manifest's
        // format is still told from its first bytes.
        val manifest = Uri.parse("content://books/manifest.json")
        val json = """{"metadata": {}, "readingOrder": [{"href": "talk.mp3", "type": "audio/mpeg"}]}"""
        shadowOf(context.contentResolver).registerInputStreamSupplier(manifest) {
            object : FilterInputStream(json.byteInputStream()) {
                /**
                 * Caps every bulk read at 7 bytes, however large the caller's buffer is.
                 */
                override fun read(b: ByteArray, off: Int, len: Int) = super.read(b, off, minOf(len, 7))
            }
        }
        // The single reading-order item keeps the type the manifest gives it.
        assertEquals("audio/mpeg", ((open(manifest) as Success<*>).value as Publication).readingOrder.single().mediaType.toString())

        // A minimal PDF whose page tree declares three kids and /Count 3; no page objects follow.
        val pdf = "%PDF-1.4\n1 0 obj << /Type /Pages /Kids [2 0 R 3 0 R 4 0 R] /Count 3 >> endobj\n"
        val publication = (open(Uri.fromFile(file("doc.pdf", pdf.toByteArray()))) as Success<*>).value as Publication
        assertEquals("doc.pdf", publication.readingOrder.single().href.toString())
        // Turning to page 2 of the PDF moves the navigator's locator to that page's position.
        val navigator = DecorationStyles(publication, null)
        // Asks for page index 1, counted from zero; the locator's fragment counts pages from one,
        // hence "page=2".
        PageLoadTask(navigator, 1, 0).invoke(null)
        assertEquals(listOf("page=2"), (navigator.currentLocator.value as og.Locator).u.r)
        // One position per page of the declared /Count.
        assertEquals(3, publication.locatorsSuspend().size)
    }

    @Test
    fun refusesAFormatItCannotRead() = runBlocking {
        // The bytes and the .txt name match none of the formats above.
        val text = file("notes.txt", "just some words".toByteArray())
        val result = open(Uri.fromFile(text))
        // The refusal is reported as a Failure carrying ResourceUnavailableError, not as a thrown
        // exception.
        assertTrue((result as Failure).error is ResourceUnavailableError)
    }
}
