package reader

import android.webkit.WebView
import androidx.fragment.app.Fragment

/** The fragment that shows one resource of an EPUB in a web view. */
open class ReaderContainerFragment : Fragment() {
    @JvmField
    var webView: WebView? = null

    /** Lets go of the web view: it is taken off its parent and destroyed. */
    fun release() {
        val view = webView ?: return
        (view.parent as? android.view.ViewGroup)?.removeView(view)
        view.destroy()
        webView = null
    }
}
