/*
 * Opens a content reader as a zip container on the IO dispatcher and turns thrown exceptions into
 * failure results; it also marshals subtitle cues into parcel bytes. openResource first checks
 * that the requested format lists the zip trait, and it passes the reader's container along when
 * the reader is a ContentSource. fetchResource opens with no container and collapses unrecognised
 * errors into one unknown failure. The class also acts as a value adjuster that passes values
 * through and as a provider of single-thread executors.
 */
package app.archive

import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcel
import collection.CueList
import content.io.ContentReader
import content.io.ReaderSource as ContentStream
import content.io.DecodeException
import decoration.SourceExceptions
import executor.ExecutorHolder
import app.format.FormatSpec as FormatRequest
import app.format.FormatTrait
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.failure.FetchReadError as SourceError
import app.failure.FetchUnknownError as UnknownError
import app.failure.FormatNotSupported as ErrorInfo
import app.failure.ResolveReadError as ReadError
import options.ValueAdjuster
import provider.Provider
import app.sources.ContentSource
import content.io.Failure
import content.io.OperationResult
import content.io.Success
import text.SubtitleCue
import app.json.JsonQueryBase
import zip.ZipOpener
import zip.ZipReader
import java.io.ByteArrayOutputStream
import java.util.concurrent.Executors

class ArchiveSource : ValueAdjuster, Provider {

    companion object {
        /** Marshals the cues, with their bitmaps as PNG bytes, and the duration into a parcelled bundle. */
        @JvmStatic
        fun encodeBundles(cues: CueList, duration: Long): ByteArray {
            val list = ArrayList<Bundle>(cues.size)
            for (cue in cues) {
                val bundle = cue.toBundle()
                val bitmap = cue.bitmap
                // Cues without a bitmap keep only the fields from their own bundle.
                if (bitmap != null) {
                    val bitStream = ByteArrayOutputStream()
                    // PNG is lossless, so the quality argument 0 does not lower the output; a
                    // false return from compress fails the state check.
                    JsonQueryBase.checkStateNoMessage(bitmap.compress(Bitmap.CompressFormat.PNG, 0, bitStream))
                    bundle.putByteArray(SubtitleCue.KEY_BITMAP_BYTES, bitStream.toByteArray())
                }
                list.add(bundle)
            }
            val container = Bundle()
            // The cue list is stored under key c and the duration under d, so whoever unparcels
            // these bytes must use the same keys.
            container.putParcelableArrayList("c", list)
            container.putLong("d", duration)
            val parcel = Parcel.obtain()
            parcel.writeBundle(container)
            // The bytes are taken before recycle, because a parcel must not be used once it is
            // returned to the pool.
            val bytes = parcel.marshall()
            parcel.recycle()
            return bytes
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(pm: PackageManager, callingPackage: String): Array<Signature>? {
        // An unknown package makes this throw NameNotFoundException, which is passed on to the
        // caller.
        val packageInfo = pm.getPackageInfo(callingPackage, PackageManager.GET_SIGNATURES)
        return packageInfo.signatures
    }

    suspend fun openResource(
        format: FormatRequest,
        resource: ContentReader
    ): OperationResult<ContentStream> {
        if (FormatTrait.zip !in format.features) {
            return Failure(ErrorInfo("Format not supported.", null))
        }

        return try {
            // Only a ContentSource can supply a container; any other reader passes null.
            val container = (resource as? ContentSource)?.container
            withContext(Dispatchers.IO) {
                    resource.opener.asContainer(resource, container, ZipOpener)
                }.let {
                    Success(it)
                }
        } catch (e: Exception) {
            val key = SourceExceptions.asSourceException(e)
            // An exception that maps to a source exception keeps its reason, and any other is
            // wrapped in a DecodeException.
            if (key != null) Failure(ReadError(key.reason))
            else Failure(ReadError(DecodeException(e)))
        }
    }
    suspend fun fetchResource(
        reader: ContentReader
    ): OperationResult<ContentStream> {
        return try {
            withContext(Dispatchers.IO) {
                    reader.opener.asContainer(reader, null, ZipReader)
                }.let {
                    Success(it)
                }
        } catch (e: Exception) {
            val key = SourceExceptions.asSourceException(e)
            // Unlike openResource, an unrecognised exception loses its cause here and becomes the
            // single UnknownError.
            if (key != null) Failure(SourceError(key.reason))
            else Failure(UnknownError)
        }
    }

    /** Returns the value unchanged. */
    override fun adjust(value: Long): Long {
        return value
    }

    /** Supplies a holder for a new single-thread executor. */
    override fun get(): Any {
        return ExecutorHolder(0, Executors.newSingleThreadExecutor())
    }
}
