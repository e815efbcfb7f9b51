package app.reader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.collection.SparseArrayCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import java.io.ByteArrayInputStream
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.readium.r2.shared.publication.Publication

/**
 * The EPUB navigator: shows the publication's resources in a web view, serving them (and the
 * navigator's assets) from the `https://readium/` hosts of its [ReaderViewModel], and runs the
 * model's events: scripts, links, and reloads after a new layout.
 */
open class EpubReaderFragment(
    @JvmField val publication: Publication,
    private val initialLocator: og.w_2?,
    private val config: ReaderConfig,
    private val preferences: EpubPreferences,
    private val defaults: SettingsDefaults,
    private val listener: navigator.EpubNavigatorHolder?,
) : Fragment(), androidx.lifecycle.h1_2 {
    val viewModel: ReaderViewModel by lazy {
        val factory = AppViewModelFactory(requireActivity().application, publication, config, preferences,
            qg.c_2.REFLOWABLE, listener, defaults)
        ViewModelProvider(this, factory)[ReaderViewModel::class.java]
    }

    /** Where the reader is; null before a resource is shown. */
    @JvmField
    val currentLocator = MutableStateFlow(initialLocator)

    @JvmField
    var webView: WebView? = null

    /** How the reader lays its view out; null for the defaults. */
    @JvmField
    var viewSettings: epub.EpubViewSettings? = null

    /** Ready once the web view has shown the resource; restoring while it goes to the locator it started from. */
    var state: NavigatorState = NavigatorState.Loading

    /** The fragments that this navigator holds, by position. */
    val children: SparseArrayCompat<Fragment>
        get() = SparseArrayCompat<Fragment>().also { children ->
            childFragmentManager.fragments.forEachIndexed { index, fragment -> children.put(index, fragment) }
        }

    /** This navigator once its view is made; null before. */
    fun navigatorOrNull(): EpubReaderFragment? = if (webView != null) this else null

    /** The locator of the first element on screen: where the shown resource starts being read. */
    fun k0(): og.w_2? = currentLocator.value

    /** Its view model, as a page's setup reads it. */
    fun o0(): ReaderViewModel = viewModel

    /** Applies [decorations] as the group [group]: the model's scripts for what changed go to the loaded resources. */
    fun i0(decorations: List<*>, group: String, continuation: kotlin.coroutines.Continuation<*>): Any? = me.runWith(continuation) {
        for (request in viewModel.collectDecorations(ArrayList(decorations), group)) viewModel.events.send(CommandEvent(request))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? =
                    serve(request.url.toString())

                override fun onPageFinished(view: WebView, url: String) {
                    state = NavigatorState.Ready
                }
            }
            webView = this
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val handler = ActionReference(2, 4, EpubReaderFragment::class.java, this, "handleEvent", "handleEvent(Lapp/reader/ReaderEvent;)V")
        viewLifecycleOwner.lifecycleScope.launch {
            for (event in viewModel.events) handler.invoke(event, null)
        }
        val start = currentLocator.value ?: publication.readingOrder.firstOrNull()?.let { publication.locatorFromLink(it) }
        if (start != null && initialLocator != null) state = NavigatorState.Restoring
        if (start != null) goTo(start, false)
    }

    override fun onDestroyView() {
        webView = null
        super.onDestroyView()
    }

    /** The response for a URL of the web view: a publication resource or a navigator asset; null for others and missing resources. */
    fun serve(url: String): WebResourceResponse? {
        if (url.startsWith(ResourceSetup.assetsBaseHref.value)) {
            return viewModel.defaults?.resourceHandler?.shouldInterceptRequest(android.net.Uri.parse(url))
        }
        val base = viewModel.baseUrl.value
        if (!url.startsWith(base)) return null
        val link = publication.manifest.linkWithHref(yg.u_2(url.removePrefix(base).substringBefore('#'))) ?: return null
        val bytes = runBlocking { publication.get(link)?.read()?.getOrNull() } ?: return null
        return WebResourceResponse(link.mediaType?.toString() ?: "application/octet-stream", null, ByteArrayInputStream(bytes))
    }

    /** Shows the resource of [locator]; false when there is no view yet. */
    fun goTo(locator: og.w_2?, animated: Boolean): Boolean {
        val view = webView ?: return false
        if (locator == null) return false
        currentLocator.value = locator
        view.loadUrl(viewModel.baseUrl.h(locator.r).toString())
        return true
    }

    /** Shows the current resource again, as the new layout has it. */
    fun reload() {
        webView?.reload()
    }

    /** Runs the command's script in the shown resource, when the command is for it. */
    fun handleCommand(command: ScriptRequest) {
        val scope = command.scope
        if (scope is ResourceTarget && scope.href != currentLocator.value?.r) return
        webView?.evaluateJavascript(command.script, null)
    }
}
