package insets

import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

/** Window insets with the view of them that inset listeners read ([impl]). */
class WindowInsetsHolder(@JvmField val insets: WindowInsetsCompat) : InsetsSnapshot {
    @JvmField
    val impl = Impl(insets)

    fun getSystemWindowInsetTop(): Int = insets.systemWindowInsetTop

    class Impl(private val insets: WindowInsetsCompat) {
        fun isConsumed(): Boolean = insets.isConsumed

        fun getSystemWindowInsets(): Insets = insets.systemWindowInsets

        /** The insets of the types in [typeMask]. */
        fun getInsets(typeMask: Int): Insets = insets.getInsets(typeMask)
    }
}
