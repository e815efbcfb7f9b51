package readers

import app.pdf.PdfiumDocumentLoader
import com.shockwave.pdfium.PdfiumCore
import content.io.Success
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Block run on an IO dispatcher; [kind] 13 opens the PDF [file] with the [loader]'s Pdfium core.
 */
class FileDocumentReader(
    private val loader: Any?,
    private val file: Any?,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val owner = loader as PdfiumDocumentLoader
        val core = (owner.holder as Lazy<*>).value as PdfiumCore
        return Success(PdfiumDocumentLoader.openDocument(core, (file as File).readBytes(), null))
    }
}
