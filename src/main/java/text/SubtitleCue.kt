package text

import android.graphics.Bitmap
import android.os.Bundle
import android.text.Layout
import androidx.media3.common.text.Cue

/**
 * A subtitle cue: text or a bitmap, with its place on the screen. [toBundle] gives media3's bundle
 * of the same cue.
 */
class SubtitleCue(
    @JvmField val text: CharSequence?,
    @JvmField val textAlignment: Layout.Alignment?,
    @JvmField val multiRowAlignment: Layout.Alignment?,
    @JvmField val bitmap: Bitmap?,
    @JvmField val line: Float,
    @JvmField val lineType: Int,
    @JvmField val lineAnchor: Int,
    @JvmField val position: Float,
    @JvmField val positionAnchor: Int,
    @JvmField val textSizeType: Int,
    @JvmField val textSize: Float,
    @JvmField val size: Float,
    @JvmField val bitmapHeight: Float,
    @JvmField val windowColorSet: Boolean,
    @JvmField val windowColor: Int,
    @JvmField val verticalType: Int,
    @JvmField val shearDegrees: Float,
    @JvmField val zIndex: Int,
) {
    fun toCue(): Cue {
        val builder = Cue.Builder()
            .setTextAlignment(textAlignment)
            .setMultiRowAlignment(multiRowAlignment)
            .setLine(line, lineType)
            .setLineAnchor(lineAnchor)
            .setPosition(position)
            .setPositionAnchor(positionAnchor)
            .setTextSize(textSize, textSizeType)
            .setSize(size)
            .setBitmapHeight(bitmapHeight)
            .setVerticalType(verticalType)
            .setShearDegrees(shearDegrees)
            .setZIndex(zIndex)
        text?.let { builder.setText(it) }
        bitmap?.let { builder.setBitmap(it) }
        if (windowColorSet) builder.setWindowColor(windowColor)
        return builder.build()
    }

    /** media3's bundle of this cue; a bitmap is left for the caller to add. */
    fun toBundle(): Bundle = toCue().toBundle()

    companion object {
        /** The key under which a cue's bitmap is stored as PNG bytes. */
        const val KEY_BITMAP_BYTES = "bitmapBytes"
    }
}
