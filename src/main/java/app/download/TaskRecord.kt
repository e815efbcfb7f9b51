package app.download

import android.content.Context
import java.io.File

/**
 * A transfer task: its id, and where its file goes: [filename] in [directory] under the base
 * directory named by [baseDirectory] (applicationDocuments, temporary, applicationSupport,
 * applicationLibrary or root).
 */
class TaskRecord(
    @JvmField val taskId: String,
    @JvmField val filename: String = taskId,
    @JvmField val directory: String = "",
    @JvmField val baseDirectory: String = "applicationDocuments",
) {
    val id: String
        get() = taskId

    /** The path of the task's file, or of [withFilename] in its place. */
    fun path(context: Context, withFilename: String?): String {
        val base = when (baseDirectory) {
            "temporary" -> context.cacheDir.path
            "applicationSupport" -> context.filesDir.path
            "applicationLibrary" -> File(context.filesDir, "Library").path
            "root" -> ""
            else -> File(context.dataDir, "app_flutter").path
        }
        val dir = if (directory.isEmpty()) base else File(base, directory).path
        return File(dir, withFilename ?: filename).path
    }
}
