package app.media2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A reader view (ReaderView is the one), as the suspend lambdas name it: [viewScope] is the scope its
 * work runs in; as a [ba.z_2] it shows the EPUB fragment [y]. [externalLinks] are the links outside
 * the publication that a reader was asked to follow, for Flutter to open.
 */
abstract class BaseReaderView : ba.z_2() {
    abstract val viewScope: CoroutineScope

    companion object {
        @JvmField
        val externalLinks = MutableSharedFlow<String>(extraBufferCapacity = 16)
    }
}
