/*
 * Suspend helpers around app.reader types. invoke hands a ResourceSetup to BackgroundWork on the
 * IO dispatcher. Session teardown runs in a fixed order: cancel and join the listener job, close
 * the session, stop its service, cancel the holder's scope, then drop the session reference.
 * Migrated-key removal edits a SharedPreferences store and deletes the whole preferences file only
 * when a successful commit leaves it empty.
 */
package app.reader

import android.content.Context
import content.io.Failure
import content.io.OperationResult
import content.io.Success
import io.sentry.util.c_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.withContext

/**
 * Built as (host, completion, kind), it is the suspend block that makes the error page of [host],
 * a [ResourceSetup]; kind 0 is the only one.
 */
class MultiStepTaskCoroutine(
    private val host: Any? = null,
    completion: Continuation<*>? = null,
    private val kind: Int = 0,
) : suspend () -> Any? {

    /**
     * The host passed at construction must be a ResourceSetup, or the cast throws.
     */
    override suspend fun invoke(): Any? = runInBackground(host as ResourceSetup)

    @Suppress("UNCHECKED_CAST")
    suspend fun runInBackground(host: ResourceSetup): Any? =
        withContext(Dispatchers.IO, BackgroundWork(host, null, 0) as suspend CoroutineScope.() -> Any?)

    /**
     * Only a Success value is converted, and it must be a String or the cast throws; a Failure is
     * rewrapped with the same error.
     */
    suspend fun encodeToBytes(block: suspend () -> OperationResult<Any?>): OperationResult<ByteArray> =
        when (val result = block()) {
            is Success -> Success((result.value as String).toByteArray(Charsets.UTF_8))
            is Failure -> Failure(result.error)
        }

    suspend fun invokeTask(block: suspend () -> Any?): Any? = block()

    suspend fun cleanupSession(holder: SessionHolder) {
        // The listener is cancelled and joined first, so it has completed before the session is
        // closed and its service stops.
        val job = holder.listener
        if (job != null) {
            job.cancelAndJoin()
        }

        val monitor = holder.session
        monitor?.closeSession()

        val session = holder.session
        if (session != null) {
            session.closeSession()
            val service = session.service
            service.stopForeground(1)
            service.stopSelf()
        }

        // The scope is cancelled after the service stops, and the session reference is cleared
        // last.
        holder.scope.cancel(null)

        holder.session = null
    }

    suspend fun removeMigratedKeys(
        clazz: MigratedPreferences
    ) {
        val editor = clazz.store.value.edit()
        val originalFileNameLength = clazz.keys
        // A null key set clears every entry in the store, not only migrated keys.
        if (originalFileNameLength == null) {
            editor.clear()
        } else {
            val iterator = originalFileNameLength.iterator()
            while (iterator.hasNext()) {
                editor.remove(iterator.next() as String)
            }
        }

        val commmit = editor.commit()
        if (commmit) {
            val clazzObj = clazz.store.value.all
            // The file is deleted only when the commit succeeded, nothing is left in it, and a
            // context is present.
            if (clazzObj.isEmpty()) {
                val mContext: Context? = clazz.context
                if (mContext != null) {
                    mContext.deleteSharedPreferences(
                        clazz.name
                    )
                }
            }
            // The key set is emptied only after a successful commit, so after a failed commit the
            // keys stay in place.
            originalFileNameLength?.clear()
        } else {
            c_2.e("Unable to delete migrated keys from SharedPreferences.")
        }
    }
}
