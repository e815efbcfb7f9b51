package app.fragment

import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * A reader fragment as its transactions add it: [container] is the container view it is added into and
 * [containerMadeAtRunTime] tells that this container was made at run time rather than inflated from a layout.
 */
open class BaseFragment : Fragment() {
    @JvmField
    var container: ViewGroup? = null

    @JvmField
    var containerMadeAtRunTime: Boolean = false
}
