package registry

import android.os.SystemClock

/** The clock since boot, in milliseconds. */
class UptimeClock {
    fun getTime(): Long = SystemClock.elapsedRealtime()
}
