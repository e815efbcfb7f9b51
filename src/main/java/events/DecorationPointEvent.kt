package events

import android.graphics.PointF

/** A tap at [point] of a page, to be matched against its decorations. */
class DecorationPointEvent(@JvmField val point: PointF)
