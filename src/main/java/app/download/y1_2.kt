package app.download

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json

/** The JSON the downloader keeps and sends its tasks in: [a] decodes, [b] encodes (kotlinx's Json). */
class y1_2(private val json: Json) {
    fun <T> a(text: String, deserializer: DeserializationStrategy<T>): T = json.decodeFromString(deserializer, text)

    fun <T> b(serializer: SerializationStrategy<T>, value: T): String = json.encodeToString(serializer, value)

    companion object {
        @JvmField
        val a = y1_2(Json { ignoreUnknownKeys = true })
    }
}
