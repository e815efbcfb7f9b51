package app.reader

import android.content.Context
import content.io.Failure
import content.io.OperationResult
import content.io.Success
import io.sentry.util.c_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.withContext

class MultiStepTaskCoroutine {

    suspend fun runInBackground(host: BackgroundTaskHost): Any? =
        withContext(Dispatchers.IO, BackgroundTask(host, null, 0))

    suspend fun encodeToBytes(block: suspend () -> OperationResult<Any?>): OperationResult<ByteArray> =
        when (val result = block()) {
            is Success -> Success((result.value as String).toByteArray(Charsets.UTF_8))
            is Failure -> Failure(result.error)
        }

    suspend fun invokeTask(block: suspend () -> Any?): Any? = block()

    suspend fun cleanupSession(holder: SessionHolder) {
        val job = holder.listener
        // The listener is cancelled and awaited before the session closes, so it cannot act on a
        // closed session.
        if (job != null) {
            job.cancelAndJoin()
        }

        val monitor = holder.session
        monitor?.closeSession()

        val session = holder.session
        if (session != null) {
            session.closeSession()
            val service = session.service
            // 1 asks the service to remove its notification as it leaves the foreground.
            service.stopForeground(1)
            service.stopSelf()
        }

        holder.scope.cancel(null)

        holder.session = null
    }

    suspend fun removeMigratedKeys(
        clazz: PreferenceStore
    ) {
        val editor = clazz.store.value.edit()
        val originalFileNameLength = clazz.keys
        // Null keys means every entry is cleared.
        if (originalFileNameLength == null) {
            editor.clear()
        } else {
            val iterator = originalFileNameLength.iterator()
            while (iterator.hasNext()) {
                editor.remove(iterator.next() as String)
            }
        }

        val commmit = editor.commit()
        // Keys are forgotten only after a successful commit, so a failed run can be retried with
        // the same list.
        if (commmit) {
            val clazzObj = clazz.store.value.all
            // An emptied store is removed entirely.
            if (clazzObj.isEmpty()) {
                val mContext: Context? = clazz.context
                if (mContext != null) {
                    PreferenceCleaner.clear(
                        mContext,
                        clazz.name
                    )
                }
            }
            originalFileNameLength?.clear()
        } else {
            c_2.e("Unable to delete migrated keys from SharedPreferences.")
        }
    }
}
