/*
 * Holds two delayed cleanups for a reader view's restore: one clears the saved restore state after
 * the grace period, and the other force-ends settling if it is still active after three seconds.
 */
package app.media2

import android.util.Log
import kotlinx.coroutines.delay

internal suspend fun ReaderView.endRestoreGracePeriod() {
    delay(restoreGraceMillis)
    Log.d("ReadiumReaderView", "restore: grace period ended")
    restoreState = null
    restoreSource = null
}


internal suspend fun ReaderView.forceSettleRestore() {
    delay(3000)
    if (settling) {
        Log.w("ReadiumReaderView", "restore: timeout after 3000ms, force settling")
        settling = false
        restoreState = null
        restoreSource = null
    }
}
