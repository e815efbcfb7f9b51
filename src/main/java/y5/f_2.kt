package y5

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore

/**
 * Shows one page of a PDF document at a time, rendered with Pdfium ([R]) and fitted to the view's
 * width; [k] goes to another page. The other fields hold the viewer's settings and helpers.
 */
class f_2(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    @JvmField var r: Any? = null
    @JvmField var s: Any? = null
    @JvmField var t: Any? = null
    @JvmField var z: Any? = null
    @JvmField var A: Any? = null
    @JvmField var B: Any? = null
    @JvmField var C: Any? = null
    @JvmField var d0: Any? = null
    @JvmField var E: Any? = null
    @JvmField var G: Any? = null
    @JvmField var H: Any? = null
    @JvmField var I: Any? = null
    @JvmField var J: Any? = null
    @JvmField var K: Any? = null
    @JvmField var L: Any? = null
    @JvmField var M: Any? = null
    @JvmField var N: Any? = null
    @JvmField var O: Any? = null
    @JvmField var P: Any? = null
    @JvmField var Q: Any? = null
    @JvmField var R: Any? = null
    @JvmField var S: Any? = null
    @JvmField var T: Any? = null
    @JvmField var U: Any? = null
    @JvmField var V: Any? = null
    @JvmField var W: Any? = null
    @JvmField var a0: ArrayList<Any?>? = null
    @JvmField var b0: Any? = null
    @JvmField var u: Any? = null
    @JvmField var v: Any? = null
    @JvmField var w: Any? = null

    private var document: PdfDocument? = null

    /** The page shown, from 0. */
    var currentPage = 0
        private set

    @JvmField
    var zoom = 1f

    /** Told of each page [k] goes to. */
    @JvmField
    var onPageChange: ((Int) -> Unit)? = null

    /** Shows [document], opened with the view's Pdfium core, at [page]. */
    fun load(document: PdfDocument, page: Int) {
        this.document = document
        (H as? t8.v_2)?.clear()
        k(page, false)
    }

    /** Goes to [page]; false when there is no document or no such page. */
    fun k(page: Int, animated: Boolean): Boolean {
        val doc = document ?: return false
        val core = R as? PdfiumCore ?: return false
        if (page !in 0 until core.getPageCount(doc)) return false
        currentPage = page
        onPageChange?.invoke(page)
        invalidate()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val doc = document ?: return
        val core = R as? PdfiumCore ?: return
        if (width == 0 || height == 0) return
        val cache = H as? t8.v_2
        val bitmap = cache?.get(currentPage) ?: run {
            core.openPage(doc, currentPage)
            val pageWidth = core.getPageWidth(doc, currentPage).coerceAtLeast(1)
            val pageHeight = core.getPageHeight(doc, currentPage).coerceAtLeast(1)
            val drawWidth = width
            val drawHeight = (pageHeight.toLong() * drawWidth / pageWidth).toInt().coerceAtLeast(1)
            Bitmap.createBitmap(drawWidth, drawHeight, Bitmap.Config.ARGB_8888).also {
                core.renderPageBitmap(doc, it, currentPage, 0, 0, drawWidth, drawHeight)
                cache?.put(currentPage, it)
            }
        }
        canvas.save()
        canvas.scale(zoom, zoom, width / 2f, height / 2f)
        canvas.drawBitmap(bitmap, null, Rect(0, 0, bitmap.width, bitmap.height), null)
        canvas.restore()
    }
}
