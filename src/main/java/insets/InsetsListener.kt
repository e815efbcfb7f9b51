package insets

import android.view.View

/** Told of the window insets a view gets, and gives the insets left for its children. */
interface InsetsListener {
    fun onApplyWindowInsets(view: View, insets: WindowInsetsHolder): WindowInsetsHolder
}
