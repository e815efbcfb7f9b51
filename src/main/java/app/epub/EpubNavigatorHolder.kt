package app.epub

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.media2.EdgeTapFragment
import app.reader.EpubReaderFragment
import app.reader.ReaderConfig
import app.reader2.EpubViewCreatedCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import media.overlay.VideoPlayerState
import org.readium.r2.shared.publication.Publication

/**
 * The EPUB reader's fragment: once its view is made it attaches the EPUB navigator, built from
 * [playerState] (the navigator factory, the locator to start at and the preferences), inside the
 * view that takes the edge taps, and hands on its readiness, position and navigation.
 */
class EpubNavigatorHolder : EdgeTapFragment(), navigator.EpubNavigatorListener {
    @JvmField
    val instanceNumber = ++instances

    /** Set until the navigator is attached (or found missing its publication) after the view is made. */
    @JvmField
    var pendingAttach = true

    @JvmField
    var playerState: VideoPlayerState? = null

    /** The view that shows this fragment; null until one does. */
    @JvmField
    var hostView: ba.z_2? = null

    /** The attached navigator; null before the view is made. */
    @JvmField
    var navigator: EpubReaderFragment? = null

    /** The EPUB navigator this fragment is of, whose state the reading position is kept in. */
    val session: app.reader2.NavigatorHolder? get() = owner

    /** True once the navigator is attached. */
    @JvmField
    val readyState = MutableStateFlow(false)

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch(block = EpubViewCreatedCoroutine(this, null, 1) as suspend CoroutineScope.() -> Unit)
    }

    /** Adds the EPUB navigator made from [playerState] into this fragment's view. */
    fun attachNavigator() {
        val state = playerState ?: return Unit.also { Log.e("EpubReaderFragment", "::attachNavigator - no navigator state") }
        val factory = state.trackInfo
        val fragment = EpubReaderFragment(factory.publication as Publication, state.locator, ReaderConfig(), state.player,
            factory.readerSettings.defaults, this)
        val container = (view as ViewGroup? ?: return).getChildAt(0)
        childFragmentManager.beginTransaction().add(container.id, fragment, "EPUB_NAVIGATOR").commitNow()
        navigator = fragment
        (owner as? app.reader2.EpubNavigator)?.apply { listenForTaps(fragment); observeLocator(fragment.currentLocator) }
        readyState.value = true
    }

    /** Goes to [locator]; false when the navigator is not there or cannot show it. */
    fun go(locator: og.Locator, animated: Boolean): Boolean = navigator?.goTo(locator, animated) ?: false

    /** Runs [script] in the shown resource and gives its result as JSON; null when nothing is shown. */
    suspend fun evaluateJavascript(script: String): String? {
        val view = navigator?.webView ?: return null
        return suspendCancellableCoroutine { continuation -> view.evaluateJavascript(script) { continuation.resume(it) } }
    }

    /** The navigator once its view is made; null before. */
    fun readyNavigator(): EpubReaderFragment? = navigator?.navigatorOrNull()

    /** Where the navigator is; null before it is attached. */
    fun locatorFlow(): StateFlow<og.Locator?>? = navigator?.currentLocator

    private companion object {
        var instances = 0
    }
}
