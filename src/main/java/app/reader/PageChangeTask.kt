/*
 * Builds a reading locator for the page now on screen and hands it to the fragment, the reader
 * view and the navigator session. For variant 0, run waits 100 ms and returns early unless the
 * page is loaded and the navigator is Ready. It then reads the web view's progression and finds
 * the resource under the pager's current item. It picks the nearest stored position and assembles
 * a Locator from it. Every other variant instead runs a block tied to the fragment's lifecycle.
 */
package app.reader

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import java.util.LinkedHashMap
import org.readium.r2.navigator.R2WebView
import readerview.ReaderViewRegistry
import readerview.ReadiumReaderView

/**
 * Coroutine body started by [EpubReaderFragment]: variant 0 publishes the current locator
 * after a page change, other variants run a task while the view lifecycle is started.
 */
class PageChangeTask(val owner: EpubReaderFragment, val variant: Int) {
    /**
     * For any non-zero variant, repeatOnLifecycle runs the a4.y_2 block whenever the lifecycle
     * from B() reaches STARTED, cancels it when it drops below, and does not return until that
     * lifecycle is destroyed.
     */
    suspend fun run() {
        if (variant == 0) onPageChanged() else {
            val fragment: x0.w_2 = owner
            fragment.B().repeatOnLifecycle(Lifecycle.State.STARTED, a4.y_2(fragment, null, 1))
        }
    }

    private suspend fun onPageChanged()
    {
        kotlinx.coroutines.delay(100L)

        val fragment = owner
        val pageFragment = fragment.currentPageFragment()
        // Returns when a page fragment exists whose pageLoaded value is false, or when the
        // navigator is not Ready. A null page fragment passes the check while Ready, so
        // progression then stays 0.0.
        if (!(pageFragment == null || me.FlowOperations.readonly(pageFragment.pageLoaded).r.value as Boolean) ||
            fragment.state != NavigatorState.Ready
        ) return

        val currentFragment = fragment.currentPageFragment()
        val webView: R2WebView? = currentFragment?.r2WebView
        var progression = 0.0

        webView?.let {
            it.r()
            // Clamped so the index math below stays in range; a raw value of 1.2 becomes 1.0.
            progression = android.support.v4.media.session.SharedHelpers.coerceIn(it.progression, 0.0, 1.0)
        }
        // Get the current reflow item using the adapter's view pager
        val adapter = fragment.adapter

        // The pager's current index selects the adapter entry; an index outside the list gives
        // null, which falls to the error branch.
        val currentItem = db.ListElements.getOrNull(fragment.resourcePager().currentItem, adapter.i_2) as ig.v_2?
        val currentPageFrame: org.readium.r2.shared.publication.Link
        when (currentItem) {
            is ig.t_2 -> {
                // checkNotNull throws IllegalStateException when both a and c are null.
                currentPageFrame = checkNotNull(currentItem.a ?: currentItem.c)
            }
            is ig.u_2 -> currentPageFrame = currentItem.a
            else -> error("Expected EpubFxl or EpubReflowable page resources")
        }

        // Waits for the positions map, keyed by the same href form used for locatorHref.
        val loadedLocators = je.CoroutineBuilders.runBlocking(gb.i.r, PositionsLoader(fragment.publication, null, 1)) as Map<*, *>
        val currentContent = loadedLocators[org.readium.r2.shared.publication.Link.c(currentPageFrame, null, 3)] as List<*>?

        // Look for which is the closest locator to our progression
        val matchingLocator = currentContent?.let {
            // Picks the position nearest the progression, rounding up. With 11 positions and
            // progression 0.35 the index is ceil(10 × 0.35) = ceil(3.5) = 4; at progression 1.0 it
            // is the last one. A null list leaves matchingLocator null.
            db.ListElements.getOrNull(Math.ceil((it.size - 1) * progression).toInt(), it) as og.Locator?
        }

        val locatorHref = org.readium.r2.shared.publication.Link.c(currentPageFrame, null, 3)
        val resolvedTitle = currentPageFrame.s ?: jh.MediaType.XHTML
        // Title order: the fragment's titlesByHref entry, then the matching position's title, then
        // the link's own t.
        val locatorTitle =
            (fragment.titlesByHref.value as Map<*, *>)[currentPageFrame.r] as String?
                ?: matchingLocator?.title
                ?: currentPageFrame.t
        // Starts from the matching position's locations, or an empty Locations, and places the
        // progression read above into the result.
        val locations = og.Locations.b(
            matchingLocator?.u ?: og.Locations(null, null, null, null, null, 31),
            null, progression, null, null, null, 29
        )
        val text = matchingLocator?.v
            ?: og.LocatorText(null, null, null)

        val locator = og.Locator(locatorHref, resolvedTitle, locatorTitle, locations, text)

        // Published before any web view check, so currentLocator updates even when no web view was
        // found.
        fragment.currentLocator.g(null, locator)

        if (webView != null) {
            val holder = fragment.navigatorHolder
            if (holder != null) {
                val curItem = webView.mCurItem
                val numPages = webView.numPages
                val progress = locations.s
                Log.d("EpubReaderFragment", "::onPageChanged $curItem/$numPages $locatorHref $progress")
                val session = holder.session
                if (session != null) {
                    val readerView: ReadiumReaderView? = ReaderViewRegistry.current()
                    if (readerView != null) {
                        val locatorLocations = locator.u
                        val locatorProgress = locatorLocations.s
                        Log.d(
                            "ReadiumReaderView",
                            "::onPageChanged $curItem/$numPages ${locator.r} $locatorProgress $locatorLocations"
                        )
                        // In visual locator flow the pagination event is only logged, never
                        // emitted; isRestoring only changes the log message.
                        if (readerView.isVisualLocatorFlow) {
                            if (readerView.isRestoring) {
                                Log.d(
                                    "ReadiumReaderView",
                                    "::onPageChanged - ignore EPUB pagination event during restore window"
                                )
                            } else {
                                Log.d(
                                    "ReadiumReaderView",
                                    "::onPageChanged - ignore EPUB pagination event; using visual locator flow"
                                )
                            }
                        } else {
                            readerView.emitLocator(locator, "pageChanged")
                        }
                    }
                    // Stored under this key whenever a session exists, whether or not a reader
                    // view is registered or it emitted the locator.
                    @Suppress("UNCHECKED_CAST")
                    (session.state as LinkedHashMap<String, Any?>)["currentVisualCurrentLocator"] = locator
                }
            }
        }
    }
}
