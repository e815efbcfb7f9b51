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
import org.readium.r2.navigator.R2WebView
import org.readium.r2.shared.publication.flatten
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
    private val initialLocator: og.Locator?,
    private val config: ReaderConfig,
    private val preferences: EpubPreferences,
    private val defaults: SettingsDefaults,
    private val listener: navigator.EpubNavigatorListener?,
) : x0.w_2(), androidx.lifecycle.ScreenViewModelOwner, yf.VisualNavigator {
    /** For the fragment manager that restores it with its activity: an empty publication, the default settings. */
    constructor() : this(Publication(org.readium.r2.shared.publication.Manifest()), null, ReaderConfig(), EpubPreferences(),
        SettingsDefaults(null, null, null, null, null, null), null)

    val viewModel: ReaderViewModel by lazy {
        val factory = AppViewModelFactory(requireActivity().application, publication, config, preferences,
            qg.EpubLayout.REFLOWABLE, listener, defaults)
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

    /** The navigator shows one resource at a time in its own web view: it is its own page, and this is true once the page has loaded. */
    @JvmField
    val pageLoaded = MutableStateFlow(false)

    /** The web view of the shown page; null before the view is made. */
    val r2WebView: R2WebView? get() = webView as R2WebView?

    /** The pages, one per resource of the reading order, as the page change reads them. */
    val adapter: PageAdapter by lazy { PageAdapter(publication.readingOrder.map { ig.u_2(it) }) }

    /** The titles of the table of contents, by the href of their resource. */
    val titlesByHref = MutableStateFlow(publication.manifest.tableOfContents.flatten().associate { it.r to it.title })

    private val inputListeners = java.util.concurrent.CopyOnWriteArrayList<hg.InputListener>()

    override fun d(): android.view.View? = webView

    override fun f(listener: hg.InputListener) {
        inputListeners.addIfAbsent(listener)
    }

    override fun p(listener: hg.InputListener) {
        inputListeners.remove(listener)
    }

    /** The EPUB reader's fragment that holds this navigator; null when it was made for another. */
    val navigatorHolder: app.epub.EpubNavigatorHolder? get() = listener as? app.epub.EpubNavigatorHolder

    /** The index in the reading order of the resource shown; 0 before one is. */
    val currentItem: Int
        get() = publication.readingOrder.indexOfFirst { it.href.url == currentLocator.value?.r }.coerceAtLeast(0)

    /** The page shown: this navigator once its view is made; null before. */
    fun currentPageFragment(): EpubReaderFragment? = navigatorOrNull()

    /** What moves between the resources: this navigator, whose [currentItem] is the one shown. */
    fun resourcePager(): EpubReaderFragment = this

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
    fun firstVisibleElementLocator(): og.Locator? = currentLocator.value

    /** Applies [decorations] as the group [group]: the model's scripts for what changed go to the loaded resources. */
    fun applyDecorations(decorations: List<*>, group: String, continuation: kotlin.coroutines.Continuation<*>): Any? = me.runWith(continuation) {
        for (request in viewModel.collectDecorations(ArrayList(decorations), group)) viewModel.events.send(CommandEvent(request))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        R2WebView(requireContext()).apply {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? =
                    serve(request.url.toString())

                // A tapped link goes to the view model's link handling (SuspendLambdaHost 3), not into this web view;
                // the request's form hands its URL here.
                @Suppress("OVERRIDE_DEPRECATION")
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = true.also {
                    viewLifecycleOwner.lifecycleScope.launch(block = app.bridge.SuspendLambdaHost(viewModel, yg.AbsoluteUrl(url), null, null, 3)
                        as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                }

                override fun onPageFinished(view: WebView, url: String) {
                    state = NavigatorState.Ready
                    pageLoaded.value = true
                    scrollToPending()
                    onPageChanged()
                }
            }
            setOnScrollChangeListener { _, _, _, _, _ -> onPageChanged() }
            // Single taps go to the input listeners; the web view still gets every touch, to scroll and follow links.
            val taps = android.view.GestureDetector(context, object : android.view.GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(e: android.view.MotionEvent): Boolean =
                    hg.TapEvent(android.graphics.PointF(e.x, e.y)).let { tap -> inputListeners.any { it.onTap(tap) } }
            })
            setOnTouchListener { _, event -> taps.onTouchEvent(event); false }
            webView = this
        }

    /** Tells where the reader is now that the page or its scroll position changed. */
    private fun onPageChanged() {
        if (view == null) return
        // A newer change replaces one still in its 100 ms wait, so a scroll is reported once it stops.
        pageChange?.cancel()
        pageChange = viewLifecycleOwner.lifecycleScope.launch { PageChangeTask(this@EpubReaderFragment, 0).run() }
    }

    private var pageChange: kotlinx.coroutines.Job? = null

    /** Scrolls the loaded resource to the finer position its EPUB navigator kept for it (where a locator pointed inside it). */
    private fun scrollToPending() {
        val navigator = navigatorHolder?.session as? app.reader2.EpubNavigator ?: return
        if (view == null) return
        viewLifecycleOwner.lifecycleScope.launch { app.reader2.ScrollRestoreClearCoroutine(navigator, 1)() }
    }

    /** Hands each event of the view model to the navigator, until the view model's events end. */
    suspend fun collectEvents() {
        val handler = ActionReference(2, 4, EpubReaderFragment::class.java, this, "handleEvent", "handleEvent(Lapp/reader/ReaderEvent;)V")
        for (event in viewModel.events) handler.invoke(event, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch { PageChangeTask(this@EpubReaderFragment, 1).run() }
        // Each new setting repaints the page or zooms its text, against the settings it had before: the defaults' at first.
        val settings = kotlin.jvm.internal.Ref.ObjectRef<EpubSettings>().apply { element = viewModel.loader.u1(EpubPreferences()) }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.settingsFlow.collect { ReaderTaskCoroutine().applySettings(this@EpubReaderFragment, it, settings) } }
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
        val link = publication.manifest.linkWithHref(yg.RelativeUrl(url.removePrefix(base))) ?: return null
        val bytes = runBlocking { publication.get(link)?.read()?.getOrNull() } ?: return null
        return WebResourceResponse(link.mediaType?.toString() ?: "application/octet-stream", null, ByteArrayInputStream(bytes))
    }

    /** Shows the resource of [locator]; false when there is no view yet. */
    fun goTo(locator: og.Locator?, animated: Boolean): Boolean {
        val view = webView ?: return false
        if (locator == null) return false
        currentLocator.value = locator
        // The place a link names in the resource (its fragment) is scrolled to once the resource is loaded.
        if (!locator.u.r.isNullOrEmpty()) (navigatorHolder?.session as? app.reader2.EpubNavigator)?.sync?.pending = locator.u
        pageLoaded.value = false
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

/** The pages of the EPUB navigator: [i_2] holds one per resource of the reading order. */
class PageAdapter(@JvmField val i_2: List<ig.v_2>)

/** Sets the flow's value when [expect] is null, else only when the value is [expect]. */
internal fun <T> MutableStateFlow<T>.g(expect: T?, update: T) {
    if (expect == null) value = update else compareAndSet(expect, update)
}
