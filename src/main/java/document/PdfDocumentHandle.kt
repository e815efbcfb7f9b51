package document

import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore

/**
 * A PDF opened with Pdfium: the core that opened it, the document, its identifier (the MD5 of its
 * bytes, or null) and its number of pages.
 */
class PdfDocumentHandle(
    @JvmField val core: PdfiumCore,
    @JvmField val document: PdfDocument,
    @JvmField val identifier: String?,
    @JvmField val pageCount: Int,
)
