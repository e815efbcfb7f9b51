package reader

import android.graphics.BitmapFactory
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine body of a comic page: kind 0 reads the page's image (the first of its publication's
 * reading order) and shows it in the photo view; kind 1 pads the photo view by the display cutout
 * (InsetsPaddingAction kind 0).
 */
class InsetsCoroutine(
    private val fragment: CbzFragment,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind != 0) {
            InsetsPaddingAction(fragment, null, 0).invoke(scope, null)
            return
        }
        val publication = fragment.readerInitData
        val link = publication.readingOrder.firstOrNull() ?: return
        // A page that can't be read or decoded stays empty.
        val bytes = publication.get(link)?.read()?.getOrNull() ?: return
        val bitmap = withContext(Dispatchers.Default) { BitmapFactory.decodeByteArray(bytes, 0, bytes.size) } ?: return
        fragment.photoView?.setImageBitmap(bitmap)
    }
}
