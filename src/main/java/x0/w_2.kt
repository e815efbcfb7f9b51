package x0

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

/** A fragment, as the EPUB navigator's page-change callback reads it: [B] is the owner of its view's lifecycle. */
open class w_2 : Fragment() {
    /** Its unique id in its manager. */
    @JvmField
    var w: String = java.util.UUID.randomUUID().toString()

    /** The manager of its child fragments. */
    @JvmField
    var N: l0_2 = l0_2()

    /** Whether it is added to its manager. */
    @JvmField
    var C: Boolean = false

    /** Whether it is kept across configuration changes. */
    @JvmField
    var U: Boolean = false

    fun B(): LifecycleOwner = viewLifecycleOwner
}
