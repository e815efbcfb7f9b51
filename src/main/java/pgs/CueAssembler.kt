package pgs

import androidx.media3.common.util.ParsableByteArray

/** The parts of one subtitle display set gathered so far: plane, bitmap place and size, palette, pixels. */
class CueAssembler {
    @JvmField var planeWidth = 0
    @JvmField var planeHeight = 0
    @JvmField var bitmapX = 0
    @JvmField var bitmapY = 0
    @JvmField var bitmapWidth = 0
    @JvmField var bitmapHeight = 0
    @JvmField val palette = IntArray(256)
    @JvmField val bitmapData = ParsableByteArray()
    @JvmField var paletteReady = false
}
