package app.download

import android.content.Context

/** What a running task works with: its record and the application context. */
interface TaskEnv {
    fun record(): TaskRecord

    fun context(): Context

    /** The task runner's names: [g] the record, [k] the context. */
    fun g(): TaskRecord = record()

    fun k(): Context = context()

    /** Goes on with [task] in place of the record (a file name the server suggested). */
    fun w(task: TaskRecord)

    /** Records the file's expected size and the bytes of it already there, for progress. */
    fun l(expectedSize: Long, startByte: Long)
}
