package navigation

import android.graphics.PointF

/** What a navigator's web view tells its navigator. */
interface ReaderNavigatorCallback {
    /** A tap at [point]: whether it hit a decoration. */
    fun hitTestDecoration(point: PointF): Boolean
}
