package t5

import android.content.Context
import app.download.DownloadJob
import app.download.v1_2
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock

/** The downloader plugin: its application context [t], and the state all its parts share. */
class e0_2(@JvmField val t: Context) {
    companion object {
        /** The holding queue, when tasks are held back. */
        @JvmField
        var P: v1_2? = null

        /** The lock on the tasks kept in the shared preferences. */
        @JvmField
        val M = ReentrantReadWriteLock()

        /** The downloads in chunks that run now, by task id. */
        @JvmField
        val H: MutableMap<String, DownloadJob> = ConcurrentHashMap()

        /** The canceller of tasks that a notification's action names. */
        @JvmField
        val x = i()
    }
}
