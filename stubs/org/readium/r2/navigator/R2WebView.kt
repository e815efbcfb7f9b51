// Stand-in for Readium's navigator (kotlin-toolkit, not served): the web view of an EPUB resource.
package org.readium.r2.navigator

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** A web view of the navigator, that tells its [listener] what happens in it. */
open class R2BasicWebView(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    var listener: navigation.ReaderNavigatorCallback? = null
}

/** The web view that shows one EPUB resource. */
open class R2WebView(context: Context, attrs: AttributeSet? = null) : R2BasicWebView(context, attrs)
