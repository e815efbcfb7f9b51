// Stand-in for Readium's navigator (kotlin-toolkit, not served): the pager of EPUB resources.
package org.readium.r2.navigator.pager

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Pages through the resources of a publication. */
open class R2ViewPager(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
