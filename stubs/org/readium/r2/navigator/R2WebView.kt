// Stand-in for Readium's navigator (kotlin-toolkit, not served): the web view of an EPUB resource.
package org.readium.r2.navigator

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** A web view of the navigator, that tells its [listener] what happens in it. */
open class R2BasicWebView(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    var listener: navigation.ReaderNavigatorCallback? = null
}

/** The web view that shows one EPUB resource, scrolled down its screens: [r] takes where it is. */
open class R2WebView(context: Context, attrs: AttributeSet? = null) : R2BasicWebView(context, attrs) {
    /** The screen shown, from 0. */
    var mCurItem: Int = 0

    /** How many screens the resource takes. */
    var numPages: Int = 1

    /** How far down the resource the view is, from 0 to 1. */
    var progression: Double = 0.0

    /** Takes the screen shown, the screens and the progression from the scroll position. */
    fun r() {
        val screen = height.coerceAtLeast(1)
        val content = (contentHeight * resources.displayMetrics.density).toInt()
        numPages = maxOf(1, (content + screen - 1) / screen)
        mCurItem = (scrollY / screen).coerceIn(0, numPages - 1)
        progression = if (content > screen) scrollY.toDouble() / (content - screen) else 0.0
    }
}
