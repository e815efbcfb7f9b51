package app.epub2

import app.fetch.errors.FileBackedResource
import content.io.OperationResult

/**
 * Loads the content of resources opened from local files.
 */
class FileContentLoader {
    /** All the bytes of [resource]; the resource and its file are closed afterwards. */
    suspend fun loadContent(resource: FileBackedResource): OperationResult<ByteArray> =
        try {
            resource.getSource().readBytes(null)
        } finally {
            resource.close()
        }
}
