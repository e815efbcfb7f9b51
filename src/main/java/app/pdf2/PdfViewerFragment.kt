/*
 * Shows a PDF publication in a view that is built and configured by hand, and publishes the
 * current page through a state flow. M creates the view, and X builds the controller registry from
 * B().lifecycleScope and starts loading at initialPage. i0 reloads at the current page when the
 * settings change. k0 jumps to a page, mirroring the index for horizontal right-to-left reading.
 * renderPages reads resetJob, which only X assigns.
 */
package app.pdf2

import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.os.Bundle
import android.os.HandlerThread
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.OverScroller
import androidx.lifecycle.o0
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.shockwave.pdfium.PdfiumCore
import h1.r0_2
import app.config.ReaderConfig
import kg.Fit
import org.readium.r2.navigator.preferences.ReadingProgression
import coroutine.impl.ReadOnlyStateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import coroutine.impl.StateFlows
import og.Publication
import og.LocalizedString
import og.Metadata
import app.core.ScopedControllerRegistry
import og.Locator as x_2
import app.car.session.v3_2
import app.archive.UrlParser
import yg.Url

class PdfViewerFragment(
    val publication: Publication,
    val uri: Url,
    val initialPage: Int,
    var viewSettings: PdfViewSettings,
    val initialLocator: x_2?
) : jg.a_2<PdfViewSettings>() {
    /**
     * Uses page 0, width fit, left-to-right vertical settings and no locator; the !! throws if
     * UrlParser.parse returns null.
     */
    constructor() : this(
        Publication(
            og.Manifest(
                null,
                Metadata("readium:dummy", null, LocalizedString("", null), null, null)
            )
        ),
        UrlParser.parse("publication.pdf")!!,
        0,
        PdfViewSettings(Fit.WIDTH, 0.0, ReadingProgression.LTR, kg.Axis.VERTICAL),
        null
    )

    lateinit var pdfView: y5.f_2
    lateinit var resetJob: ScopedControllerRegistry

    /**
     * Holds the current page as Any?, starting at initialPage; i0 casts it to Number, so it must
     * stay numeric.
     */
    val pageIndex: MutableStateFlow<Any?> = StateFlows.mutable(initialPage)
    val pageFlow: ReadOnlyStateFlow = StateFlows.readOnly(pageIndex)

    /**
     * While this is 0, k0 rejects every page, because 0 until 0 is empty.
     */
    var pageCount = 0

    /**
     * Mirroring applies only to horizontal scrolling with RTL progression; vertical RTL keeps the
     * natural page order.
     */
    fun isRightToLeft(): Boolean =
        viewSettings.scrollAxis === kg.Axis.HORIZONTAL && viewSettings.readingProgression === ReadingProgression.RTL

    override fun M(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): View {
        val context = inflater.context
        val view = y5.f_2(context, null)
        view.r = 1.0f
        view.s = 1.75f
        view.t = 3.0f
        view.z = 0.0f
        view.A = 0.0f
        view.B = 1.0f
        view.C = true
        view.d0 = 1
        view.H = t8.v_2()
        view.J = e6.a_2.WIDTH
        view.K = false
        view.L = 0
        view.M = true
        view.N = true
        view.O = true
        view.P = false
        view.Q = true
        view.S = true
        view.T = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        view.U = 0
        view.V = false
        view.W = true
        view.a0 = ArrayList(10)
        view.b0 = false
        view.E = HandlerThread("PDF renderer")
        // The animator, touch handler, paints and PdfiumCore are created only outside edit mode,
        // so in edit mode the view gets just the plain settings above.
        if (!view.isInEditMode) {
            view.u = v3_2(10)
            val animator = r0_2()
            animator.d = false
            animator.e = false
            animator.f = view
            animator.c = OverScroller(view.context)
            view.v = animator
            val touchHandler = y5.d_2()
            touchHandler.e = false
            touchHandler.f = false
            touchHandler.g = false
            touchHandler.a = view
            touchHandler.b = animator
            // The same touchHandler serves as the listener for both gesture detectors and as the
            // view's touch listener, and it shares the animator with the view.
            touchHandler.c = GestureDetector(view.context, touchHandler)
            touchHandler.d = ScaleGestureDetector(view.context, touchHandler)
            view.setOnTouchListener(touchHandler)
            view.w = touchHandler
            view.G = y5.h_2(view)
            view.I = Paint()
            Paint().setStyle(Paint.Style.STROKE)
            view.R = PdfiumCore(context)
            view.setWillNotDraw(false)
        }
        pdfView = view
        return view
    }

    override fun X(view: View, bundle: Bundle?) {
        // resetJob is created before renderPages runs because renderPages reads it.
        resetJob = ScopedControllerRegistry(B().lifecycleScope)
        renderPages(initialPage)
    }

    override fun i0(state: ReaderConfig) {
        val newSettings = state as PdfViewSettings
        // Equal settings skip the reload; otherwise loading restarts at the page currently held in
        // pageIndex, not at initialPage.
        if (viewSettings == newSettings) return
        viewSettings = newSettings
        renderPages((pageIndex.value as Number).toInt())
    }

    override fun j0(): ReadOnlyStateFlow = pageFlow

    override fun k0(page: Int, animated: Boolean): Boolean {
        // Valid pages are 0 through pageCount - 1; an out-of-range request returns false and
        // leaves the view where it is.
        if (page !in 0 until pageCount) {
            return false
        }
        // Right-to-left mirrors the index: with 10 pages, page 2 maps to 7.
        pdfView.k(if (isRightToLeft()) pageCount - 1 - page else page, animated)
        return true
    }

    // Restarts document loading on the view's lifecycle scope, replacing any running load.
    fun renderPages(
        page: Int
    ) {
        // Nothing loads when Y is null, or when y() or its application context is null.
        if (Y == null) return
        y()?.applicationContext?.let {
            val job = resetJob
            val task = dh.PdfViewLoader(this, it, page, null)
            // The registry's scope is cast to LifecycleCoroutineScope, so a scope of any other
            // type throws ClassCastException here.
            je.CoroutineBuilders.launch(job.scope as LifecycleCoroutineScope, null, null, o0(job, task, null, 6), 3)
        }
    }
}
