/*
 * Helpers used on the reader side around one task object whose constructor slots mean different
 * things per kind. As a coroutine block it adds an EPUB or PDF navigator fragment to a container
 * under the same tag. As a content request handler it forwards the source to a FragmentReader with
 * the stored Url. Other helpers move files with a copy fallback, push changed EPUB settings into
 * views and web views, and wrap decoding in a Success or Failure result. Further helpers resolve a
 * reading location to an encrypted resource and write values into state stores.
 */
package app.reader

import android.support.v4.media.session.SharedHelpers
import android.util.Log
import android.view.ViewGroup
import androidx.collection.forEach
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import app.archive.EncryptionInfo
import app.archive.FragmentReader
import app.sources.ContentSource
import handlers.ContentRequestHandler
import app.download.ListenerRegistration
import content.io.ErrorDetail
import content.io.Failure
import content.io.OperationResult
import content.io.Success
import app.epub.EpubNavigatorHolder
import app.pdf.PdfReaderFragment as PdfNavigatorHolder
import app.results.OutOfMemoryException
import content.io.DecodeException as CodecException
import qg.EpubLayout
import reader.ReaderContainerFragment
import yg.ReadingLocation
import java.io.File
import java.nio.file.FileSystemException
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref.ObjectRef
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Built as (host, container, navigator, completion, kind), it is the block that attaches the
 * navigator fragment in [container] through the fragment manager [host]: kind 1 an EPUB navigator,
 * kind 2 a PDF one. Built as (reader, location, source, completion, 8), it is the handler that reads
 * the part at the location through the [FragmentReader].
 */
class ReaderTaskCoroutine(
    private val host: Any? = null,
    private val container: Any? = null,
    private val navigator: Any? = null,
    completion: kotlin.coroutines.Continuation<*>? = null,
    private val kind: Int = 0,
) : suspend (CoroutineScope) -> Unit, ContentRequestHandler {

    /**
     * Reads host as the reader and the container slot as the Url, so only an instance built in
     * that shape can take this call; otherwise the casts throw.
     */
    override suspend fun invoke(source: ContentSource): Any? = (host as FragmentReader).read(container as yg.Url, source)

    override suspend fun invoke(scope: CoroutineScope) {
        // Kinds other than 1 and 2 do nothing here.
        when (kind) {
            1 -> attachNavigator(host as FragmentManager, container as ViewGroup, navigator as EpubNavigatorHolder)
            2 -> attachPdfNavigator(host as FragmentManager, container as ViewGroup, navigator as PdfNavigatorHolder)
        }
    }

    fun moveOrCopy(source: File, destination: File, originalFile: File): Any {
        // Returns the target Path from a successful move, or Unit after the fallback.
        // REPLACE_EXISTING lets the move overwrite destination. The fallback's copyTo, without
        // overwrite, throws if destination exists, and it then deletes originalFile rather than
        // source.
        return try {
            Files.move(source.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING)
        } catch (e: FileSystemException) {
            Log.d("TaskRunner", "Files.move failed ($e), falling back to copyTo + delete")
            source.copyTo(destination)
            originalFile.delete()
            Unit
        }
    }

    fun attachNavigator(
        fragmentManager: FragmentManager,
        navigatorElement: ViewGroup,
        navigatorFragment: EpubNavigatorHolder,
    ) {
        // The ktx commit builds one transaction with this add and commits it.
        fragmentManager.commit {
            add(navigatorElement, navigatorFragment, "NAVIGATOR_READER_FRAGMENT")
        }
    }

    fun attachPdfNavigator(
        fragmentManager: FragmentManager,
        navigatorElement: ViewGroup,
        navigatorFragment: PdfNavigatorHolder,
    ) {
        fragmentManager.commit {
            add(navigatorElement, navigatorFragment, "NAVIGATOR_READER_FRAGMENT")
        }
    }

    fun applySettings(
        host: EpubReaderFragment,
        newSettings: EpubSettings,
        oldSettings: ObjectRef<EpubSettings>,
    ) {
        val oldSettingsRef = oldSettings.element
        // The effective color is the explicit background color when set, else the theme value; for
        // example, a null backgroundColor with theme value X yields X.
        val newColorRef = newSettings.backgroundColor?.value ?: newSettings.theme.value
        val oldColorRef = oldSettingsRef.backgroundColor?.value ?: oldSettingsRef.theme.value
        val newFontSize = newSettings.fontSize

        // The view is repainted only when the effective color changed.
        if (oldColorRef != newColorRef) {
            host.requireView().setBackgroundColor(newSettings.backgroundColor?.value ?: newSettings.theme.value)
        }

        // Text zoom is touched only for a reflowable layout whose font size changed.
        if ((host.viewModel.scrollModeSetting == EpubLayout.REFLOWABLE
                && oldSettingsRef.fontSize != newFontSize)
        ) {
            val navigator = host.navigatorOrNull()

            // While restoring, no zoom is pushed, but oldSettings is still replaced below.
            if (navigator != null && !host.state.isRestoring) {
                // The navigator shows the page in its own web view.
                navigator.webView?.settings?.textZoom = (newFontSize * 100).roundToInt()
                navigator.children.forEach { _, fragment ->
                    if (fragment is ReaderContainerFragment) {
                        // Font size acts as a scale turned into a percent: 1.25 gives 125, 0.333
                        // gives 33.
                        val newSize = (newFontSize * 100).roundToInt()
                        fragment.textZoom = newSize
                        fragment.webView?.settings?.textZoom = newSize
                    }
                }
            }
        }
        // newSettings always becomes the baseline for the next comparison, even when nothing above
        // was applied.
        oldSettings.element = newSettings
    }

    /**
     * Any Exception from the decoder becomes a CodecException whose detail comes from
     * errorMessage. An OutOfMemoryError is not an Exception, so it needs its own catch.
     */
    fun decode(source: Any, errorMessage: Function1<Any, ErrorDetail>, decoder: Function1<Any, Any?>): OperationResult<Any?> =
        try {
            Success(decoder(source))
        } catch (error: Exception) {
            val exception = CodecException("Decoding Error", errorMessage(error))
            Failure(exception)
        } catch (oom: OutOfMemoryError) {
            Failure(OutOfMemoryException(oom))
        }

    fun resolveSession(
        readingLocation: ReadingLocation,
        sessionDao: EncryptionInfo,
        isEmpty: ContentResource
    ): Any {
        // A location with no entry, or an entry whose id is null, returns isEmpty unchanged.
        val sessionEntry = SharedHelpers.get(sessionDao.map, readingLocation) as SessionEntry?
        val sessionId = sessionEntry?.id ?: return isEmpty

        // An EncryptionResult is built only when the id is a key of the algorithms map; otherwise
        // isEmpty is returned.
        return if (sessionId in sessionDao.algorithms.keys) {
            EncryptionResult(sessionDao, isEmpty, sessionId)
        } else isEmpty
    }

    fun updateState(store: StoreKey, stateKey: String?, readingLocation: StateStore) {
        readingLocation.setValue(store, stateKey)
    }

    fun applyPreset(
        key: StoreKey, value: Long?, entityKey: StateStore
    ) {
        entityKey.put(key, value)
    }

    /**
     * Launches a ListenerRegistration of kind 1 with the buffer ref and text in the given scope,
     * and returns the launched Job.
     */
    fun startTransfer(
        transferScope: CoroutineScope,
        outputBuffer: ObjectRef<String>,
        text: String,
    ) = transferScope.launch(block = ListenerRegistration(outputBuffer, text, null, 1))
}
