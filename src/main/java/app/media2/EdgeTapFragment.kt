package app.media2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.reader2.NavigatorHolder

/** A reader's fragment whose view holds one container for its navigator, under an [EdgeTapInterceptView]. */
open class EdgeTapFragment : Fragment() {
    /** The navigator holder this fragment shows. */
    @JvmField
    var owner: NavigatorHolder? = null

    @JvmField
    var layoutConfig: LayoutSettings? = null

    @JvmField
    var edgeTapView: EdgeTapInterceptView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored with a recreated activity, it has no navigator: it leaves, and the reader's view shows the navigator again.
        if (savedInstanceState != null) parentFragmentManager.beginTransaction().remove(this).commit()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val edges = EdgeTapInterceptView(requireContext())
        edges.layoutConfig = layoutConfig
        edges.updateEdgeActions()
        edgeTapView = edges
        // The edge view is an overlay over the navigator's container: the touches it leaves reach the navigator.
        return FrameLayout(requireContext()).apply { addView(FrameLayout(context).apply { id = View.generateViewId() }); addView(edges) }
    }

    override fun onDestroyView() {
        edgeTapView = null
        super.onDestroyView()
    }
}
