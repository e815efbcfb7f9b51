/*
 * Opens PDF bytes with Pdfium into a document handle that carries an MD5 hex hash and the page
 * count. A kind 0 loader runs a request through a DocumentCache keyed by the source URL string. A
 * request with no URL goes to its delegate. A kind 1 loader, built from a Context, first tries a
 * local-file read and falls back to reading the source's bytes. The Pdfium core is created only
 * when a byte load first needs it.
 */
package app.pdf

import android.content.Context
import cache.DocumentCache
import com.shockwave.pdfium.PdfiumCore
import content.io.DecodeException
import app.sources.ContentSource
import document.PdfDocumentHandle
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logs
import readers.FileDocumentReader
import content.io.Failure
import content.io.OperationResult
import content.io.Success

/**
 * Opens PDF documents with Pdfium. Kind 0 goes through [holder] as a cache when the source
 * has an asset and otherwise defers to [delegate]; kind 1 reads the source itself.
 */
class PdfiumDocumentLoader {

    val kind: Int
    val delegate: Any
    /**
     * Holds a Lazy PdfiumCore for kind 1 and the DocumentCache for kind 0. The casts in load and
     * loadFromBytes depend on this pairing.
     */
    val holder: Any

    constructor(context: Context) {
        kind = 1
        delegate = PdfDocumentHandle::class
        holder = lazy { PdfiumCore(context) }
    }

    constructor(delegate: PdfiumDocumentLoader, cache: DocumentCache) {
        kind = 0
        this.delegate = delegate
        holder = cache
    }

    suspend fun load(request: ContentSource): Any? {
        if (kind == 0) {
            val asset = request.getSourceUrl()
            return if (asset != null) {
                val key = asset.toString()
                (holder as DocumentCache).runCached(androidx.lifecycle.i(key, this, request, null, 3))
            } else {
                (delegate as PdfiumDocumentLoader).load(request)
            }
        }

        // loadFromFile returns null when there is no URL, the URL has no file, or any exception is
        // thrown. In each of those cases the bytes are read with no password.
        val cached = loadFromFile(request)
        if (cached != null) {
            return cached
        }
        return loadFromBytes(request, null)
    }

    companion object {

        @JvmStatic
        fun openDocument(core: PdfiumCore, data: ByteArray, password: String?): PdfDocumentHandle {
            // The document is opened before hashing. Data that Pdfium rejects therefore throws
            // here, and no digest is computed.
            val document = core.newDocument(data, password)
            val hash = try {
                val digest = MessageDigest.getInstance("MD5")
                val bytes = digest.digest(data)
                val hex = StringBuilder()
                var i = 0
                while (i < bytes.size) {
                    val byte = bytes[i]
                    // Each byte becomes two lowercase hex digits, and a negative byte such as -1
                    // gives "ff". The 16-byte MD5 digest thus yields a 32-character string.
                    val value = String.format("%02x", byte)
                    hex.append(value)
                    i++
                }

                hex.toString()
            } catch (e: Exception) {
                // A hashing failure is reported, and the handle gets a null hash rather than the
                // open being aborted.
                Logs.reportFailure()
                null
            }
            return PdfDocumentHandle(core, document, hash, core.getPageCount(document))
        }
    }

    suspend fun loadFromFile(request: ContentSource): OperationResult<*>? {
        return try {
            val asset = request.getSourceUrl() ?: return null
            val file = asset.toFile() ?: return null
            // Runs the file reader on the IO dispatcher and casts its result. A cast failure is
            // also caught below and turned into null.
            withContext(Dispatchers.IO, FileDocumentReader(this, file, null, 13)) as OperationResult<*>?
        } catch (e: Exception) {
            null
        }
    }

    suspend fun loadFromBytes(
        request: ContentSource,
        password: String?
    ): OperationResult<*> {
        // use closes the source after the read and the open, whether each succeeds or fails.
        return request.use { source ->
            when (val result = source.readBytes(null)) {
                is Success -> {
                    val data = result.value as ByteArray

                    try {
                        val document = openDocument((holder as Lazy<*>).value as PdfiumCore, data, password)
                        Success(document)
                    } catch (exception: Exception) {
                        // Pdfium exceptions become a DecodeException failure, while a read failure
                        // keeps its original error.
                        Failure(DecodeException(exception))
                    }
                }
                is Failure -> Failure(result.error)
            }
        }
    }
}
