/*
 * Describes one transfer and where its file lives, and gives it a JSON form. path resolves the
 * base directory name against the app's storage directories. withSuggestedFilename derives a new
 * record from the response headers or the URL, using path to detect name clashes. The private
 * Serializer writes and reads the seven fields by index and fills in defaults for any that are
 * absent.
 */
package app.download

import android.content.Context
import java.io.File
import java.net.URLDecoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * A transfer task: its id, and where its file goes: [filename] in [directory] under the base
 * directory named by [baseDirectory] (applicationDocuments, temporary, applicationSupport,
 * applicationLibrary or root). A download in parts fetches its [urls] in [chunks] ranges each; the
 * [headers] go with its request.
 */
class TaskRecord(
    @JvmField val taskId: String,
    @JvmField val filename: String = taskId,
    @JvmField val directory: String = "",
    @JvmField val baseDirectory: String = "applicationDocuments",
    @JvmField val urls: List<String> = emptyList(),
    @JvmField val chunks: Int = 1,
    @JvmField val headers: Map<String, String> = emptyMap(),
) {
    val id: String
        get() = taskId

    /** The path of the task's file, or of [withFilename] in its place. */
    fun path(context: Context, withFilename: String?): String {
        // Any name other than the four listed, including applicationDocuments, falls back to
        // app_flutter under the data directory. root gives an empty base, so directory resolves
        // from the file system root.
        val base = when (baseDirectory) {
            "temporary" -> context.cacheDir.path
            "applicationSupport" -> context.filesDir.path
            "applicationLibrary" -> File(context.filesDir, "Library").path
            "root" -> ""
            else -> File(context.dataDir, "app_flutter").path
        }
        // An empty directory puts the file straight into the base: temporary with directory "" and
        // filename a.txt gives cacheDir/a.txt.
        val dir = if (directory.isEmpty()) base else File(base, directory).path
        return File(dir, withFilename ?: filename).path
    }

    /**
     * This task with the file name the server suggests (Content-Disposition's filename* or
     * filename), else the last segment of its URL; with [unique], a name no file in its directory
     * has yet gets " (n)" before the extension.
     */
    fun withSuggestedFilename(context: Context, responseHeaders: Map<String?, List<String>>, unique: Boolean): TaskRecord {
        // Header names are matched ignoring case, and only the first value is used; a null key
        // never matches.
        val disposition = responseHeaders.entries.firstOrNull { it.key.equals("Content-Disposition", true) }?.value?.firstOrNull()
        // The order of preference is: filename* (decoded as UTF-8 whatever charset it names), then
        // plain filename with optional quotes, then the first URL's last path segment without its
        // query, then taskId. For example, filename*=UTF-8''my%20file.pdf gives "my file.pdf", and
        // with no header a URL ending /x/report.csv?v=2 gives report.csv.
        var name = disposition?.let { Regex("filename\\*=[^']*'[^']*'([^;]+)", RegexOption.IGNORE_CASE).find(it)?.groupValues?.get(1) }
            ?.let { URLDecoder.decode(it, "UTF-8") }
            ?: disposition?.let { Regex("filename=\"?([^\";]+)\"?", RegexOption.IGNORE_CASE).find(it)?.groupValues?.get(1) }
            ?: urls.firstOrNull()?.substringBefore('?')?.substringAfterLast('/')?.takeIf { it.isNotEmpty() }
            ?: taskId
        if (unique) {
            // The stem and extension are fixed from the first name, so each retry builds on them:
            // if a.pdf exists the name becomes a (1).pdf, then a (2).pdf, until no file exists at
            // that path. A name without a dot gets no extension.
            val stem = name.substringBeforeLast('.')
            val ext = if (name.contains('.')) "." + name.substringAfterLast('.') else ""
            var n = 1
            while (File(path(context, name)).exists()) name = "$stem (${n++})$ext"
        }
        return TaskRecord(taskId, name, directory, baseDirectory, urls, chunks, headers)
    }

    companion object {
        fun serializer(): KSerializer<TaskRecord> = Serializer
    }

    /** The task as JSON: taskId, urls, filename, directory, baseDirectory, chunks, headers. */
    private object Serializer : KSerializer<TaskRecord> {
        private val strings = ListSerializer(String.serializer())
        private val map = MapSerializer(String.serializer(), String.serializer())
        /**
         * The element indexes here must match the numbers used in serialize and deserialize. The
         * JSON keys follow this order, not the constructor's.
         */
        override val descriptor = buildClassSerialDescriptor("Task") {
            element<String>("taskId")
            element("urls", strings.descriptor)
            element<String>("filename")
            element<String>("directory")
            element<String>("baseDirectory")
            element<Int>("chunks")
            element("headers", map.descriptor)
        }

        override fun serialize(encoder: Encoder, value: TaskRecord) = encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.taskId)
            encodeSerializableElement(descriptor, 1, strings, value.urls)
            encodeStringElement(descriptor, 2, value.filename)
            encodeStringElement(descriptor, 3, value.directory)
            encodeStringElement(descriptor, 4, value.baseDirectory)
            encodeIntElement(descriptor, 5, value.chunks)
            encodeSerializableElement(descriptor, 6, map, value.headers)
        }

        override fun deserialize(decoder: Decoder): TaskRecord = decoder.decodeStructure(descriptor) {
            // Defaults for absent keys match the constructor's, except filename. It stays null so
            // that, whatever order the keys come in, it can fall back to the decoded taskId after
            // the loop.
            var taskId = ""
            var urls = emptyList<String>()
            var filename: String? = null
            var directory = ""
            var baseDirectory = "applicationDocuments"
            var chunks = 1
            var headers = emptyMap<String, String>()
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> taskId = decodeStringElement(descriptor, 0)
                    1 -> urls = decodeSerializableElement(descriptor, 1, strings)
                    2 -> filename = decodeStringElement(descriptor, 2)
                    3 -> directory = decodeStringElement(descriptor, 3)
                    4 -> baseDirectory = decodeStringElement(descriptor, 4)
                    5 -> chunks = decodeIntElement(descriptor, 5)
                    6 -> headers = decodeSerializableElement(descriptor, 6, map)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> error("Unexpected index $index")
                }
            }
            TaskRecord(taskId, filename ?: taskId, directory, baseDirectory, urls, chunks, headers)
        }
    }
}
