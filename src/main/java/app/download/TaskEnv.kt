package app.download

import android.content.Context

/** What a running task works with: its record and the application context. */
interface TaskEnv {
    fun record(): TaskRecord

    fun context(): Context

    /** Goes on with [task] in place of the record (a file name the server suggested). */
    fun replaceRecord(task: TaskRecord)

    /** Records the file's expected size and the bytes of it already there, for progress. */
    fun setSizes(expectedSize: Long, startByte: Long)
}
