package binding

import android.view.View
import android.view.ViewGroup

/** View lookups for view bindings. */
object ViewBindings {
    /** The first view with [id] among the root's children and their descendants, not the root itself. */
    @JvmStatic
    fun findChildViewById(rootView: View, id: Int): View? {
        if (rootView !is ViewGroup) return null
        for (i in 0 until rootView.childCount) {
            val found = rootView.getChildAt(i).findViewById<View>(id)
            if (found != null) return found
        }
        return null
    }
}
