package app.download

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json

/** The JSON the downloader keeps and sends its tasks in: [decode] decodes, [encode] encodes (kotlinx's Json). */
class TaskJson(private val json: Json) {
    fun <T> decode(text: String, deserializer: DeserializationStrategy<T>): T = json.decodeFromString(deserializer, text)

    fun <T> encode(serializer: SerializationStrategy<T>, value: T): String = json.encodeToString(serializer, value)

    companion object {
        @JvmField
        val shared = TaskJson(Json { ignoreUnknownKeys = true })
    }
}
