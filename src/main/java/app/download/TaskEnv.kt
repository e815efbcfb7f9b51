package app.download

import android.content.Context

/** What a running task works with: its record and the application context. */
interface TaskEnv {
    fun record(): TaskRecord

    fun context(): Context
}
