package app.reader2

import android.util.Log
import app.media2.NavigatorUtils
import kotlinx.coroutines.CoroutineScope

/**
 * The `go` callback held by the navigator's [app.sync.SyncHolder].
 *
 * Navigates the current fragment to the given locator, or returns `false`
 * when no fragment is set.
 */
internal class GoLambda(
    private val navigator: EpubNavigator
) : suspend (og.Locator, Boolean) -> Any? {

    /**
     * A missing fragment means initNavigator() has not run yet or closeNavigator() has cleared it.
     */
    override suspend fun invoke(locator: og.Locator, animate: Boolean): Any? {
        val fragment = navigator.fragment
        if (fragment == null) {
            Log.d("EpubNavigator", "::go - epubNavigator is null!")
            return false
        }
        // The fragment read above is passed in, so clearing the property later does not change the
        // target of this navigation.
        return NavigatorUtils.runTask(
            navigator.currentValue as CoroutineScope,
            NavigatorGoCoroutine(navigator, fragment, locator, animate, null, 0)
        )
    }
}
