package app.fragment

import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * A reader fragment as its transactions add it: [size] is the container view it is added into and
 * [marginEnd] tells that this container was made at run time rather than inflated from a layout.
 */
open class BaseFragment : Fragment() {
    @JvmField
    var size: ViewGroup? = null

    @JvmField
    var marginEnd: Boolean = false
}
