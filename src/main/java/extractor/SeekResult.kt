package extractor

import androidx.media3.common.C

/**
 * Where a timestamp search ended: type 0 found the target at [offset]; -1 overestimated (the
 * first timestamp seen, [timestamp], is past the target); -2 underestimated (the last timestamp
 * seen is before it); -3 found no timestamp.
 */
class SeekResult(@JvmField val type: Int, @JvmField val timestamp: Long, @JvmField val offset: Long) {
    companion object {
        @JvmField
        val NOT_FOUND = SeekResult(-3, C.TIME_UNSET, -1L)
    }
}
