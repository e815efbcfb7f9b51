// Stand-in for Readium's navigator (kotlin-toolkit, not served): the web view of an EPUB resource.
package org.readium.r2.navigator

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** The web view that shows one EPUB resource. */
open class R2WebView(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs)
