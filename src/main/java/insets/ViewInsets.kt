package insets

import android.view.View
import androidx.core.view.ViewCompat

/** Window insets through a view's own handling and to its children. */
object ViewInsets {
    @JvmStatic
    fun onApplyWindowInsets(view: View, insets: WindowInsetsHolder): WindowInsetsHolder =
        WindowInsetsHolder(ViewCompat.onApplyWindowInsets(view, insets.insets))

    @JvmStatic
    fun dispatchApplyWindowInsets(view: View, insets: WindowInsetsHolder): WindowInsetsHolder =
        WindowInsetsHolder(ViewCompat.dispatchApplyWindowInsets(view, insets.insets))
}
