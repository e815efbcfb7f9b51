package app.download

import android.util.Log
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Attempts the download for [action] and [startId] on the main dispatcher, up to a
 * total of 5 times. The result of each attempt is awaited; after a failed attempt
 * it waits 100 ms, doubled for every attempt made so far, before trying again.
 */
class DownloadRetryCoroutine(private val downloadManager: PreferencesLock, private val action: String, private val startId: Int) {

    suspend operator fun invoke() {
        val maxAttempts = 5
        var downloadSuccess = false
        for (i in 0 until maxAttempts) {
            // A null service still uses up an attempt and its delay.
            if (downloadManager.service != null) {
                try {
                    val result = CompletableDeferred<Boolean>()
                    withContext(Dispatchers.Main) {
                        downloadManager.handleIntent(action, startId, result)
                    }
                    // Suspends until result is completed; only true ends the loop.
                    downloadSuccess = result.await()
                } catch (e: Exception) {
                    // A thrown attempt leaves downloadSuccess false, so it is retried.
                    Log.v("BackgroundDownloader", "Exception in handleIntent: $e")
                }
            }

            if (downloadSuccess) {
                return
            }

            // Backoff doubles per attempt: i = 0..4 waits 100, 200, 400, 800, 1600 ms.
            delay(100L shl i)
        }
    }
}
