package jg

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.config.ReaderConfig
import app.viewer.PageLoader
import kotlinx.coroutines.flow.StateFlow

/**
 * A fragment that shows a document's pages: [M] makes its view, [X] starts showing it, [i0]
 * applies new settings, [j0] gives the page shown and [k0] goes to a page.
 */
abstract class a_2<S : ReaderConfig> : PageLoader<S>() {
    abstract fun M(inflater: LayoutInflater, group: ViewGroup?): View

    abstract fun X(view: View, bundle: Bundle?)

    abstract fun i0(state: ReaderConfig)

    abstract fun j0(): coroutine.impl.ReadOnlyStateFlow

    abstract fun k0(page: Int, animated: Boolean): Boolean

    /** The fragment's view, once made. */
    val Y: View?
        get() = view

    fun B(): LifecycleOwner = viewLifecycleOwner

    fun y(): Activity? = activity

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View = M(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        X(view, savedInstanceState)
    }

    override fun getSession(): coroutine.impl.ReadOnlyStateFlow = j0()

    override fun applyState(state: S) = i0(state)

    override fun scrollToPage(targetPage: Int, smooth: Boolean): Boolean = k0(targetPage, smooth)
}
