package dh

import android.content.Context
import app.pdf2.PdfViewerFragment
import com.shockwave.pdfium.PdfiumCore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.readium.r2.shared.publication.Href
import org.readium.r2.shared.publication.Link
import org.readium.r2.shared.publication.Publication

/**
 * Loads the PDF of [fragment] into its view and shows [page]: the document is read from the
 * publication and opened with Pdfium off the main thread; the page the view shows is the fragment's page index.
 */
class PdfViewLoader(
    private val fragment: PdfViewerFragment,
    private val context: Context,
    private val page: Int,
    completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val publication = fragment.publication as? Publication ?: return null
        val link = publication.readingOrder.firstOrNull { it.href.toString() == fragment.uri.toString() } ?: Link(Href(fragment.uri))
        val bytes = publication.get(link)?.read()?.getOrNull() ?: return null
        val view = fragment.pdfView
        val core = view.R as? PdfiumCore ?: PdfiumCore(context).also { view.R = it }
        val document = withContext(Dispatchers.IO) { core.newDocument(bytes, null) }
        fragment.pageCount = core.getPageCount(document)
        val target = page.coerceIn(0, maxOf(0, fragment.pageCount - 1))
        // Each page the view goes to, here or later, becomes the fragment's page index.
        view.onPageChange = { fragment.pageIndex.value = if (fragment.isRightToLeft()) fragment.pageCount - 1 - it else it }
        view.load(document, if (fragment.isRightToLeft()) fragment.pageCount - 1 - target else target)
        return Unit
    }
}
