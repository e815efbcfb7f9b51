package app.download

import kotlinx.serialization.SerializationStrategy

/** Where the downloader's tasks go as JSON: [codec] is its JSON (TaskJson.shared). */
object TaskMapStore {
    @JvmField
    val codec = Codec(TaskJson.shared)

    /** Encodes values as the downloader's JSON. */
    class Codec(private val json: TaskJson) {
        fun <T> encode(serializer: SerializationStrategy<T>, value: T): String = json.encode(serializer, value)
    }
}
