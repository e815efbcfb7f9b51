package x0

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

/** A fragment, as the EPUB navigator's page-change callback reads it: [B] is the owner of its view's lifecycle. */
open class w_2 : Fragment() {
    fun B(): LifecycleOwner = viewLifecycleOwner
}
