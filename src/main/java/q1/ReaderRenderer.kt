package q1

import app.pdf2.PdfViewSettings
import app.pdf2.PdfViewerFragment

/** The engine that draws a PDF's pages: it makes the fragment that shows the document. */
class ReaderRenderer(@JvmField val listener: Any?) {
    fun createDocumentFragment(publication: og.Publication, href: yg.Url, page: Int, settings: PdfViewSettings, locator: og.Locator?): PdfViewerFragment =
        PdfViewerFragment(publication, href, page, settings, locator)
}
