package app.download

import java.io.DataOutputStream
import java.io.InputStream

/** How an upload is sent: the task it belongs to, and the transfer of its bytes. */
interface ConnectionConfig {
    val taskProvider: TaskProvider

    suspend fun transfer(input: InputStream, output: DataOutputStream, start: Long, task: TaskRecord): Any?

    /** Gives the task being run. */
    fun interface TaskProvider {
        fun current(): TaskRecord
    }
}
