package app.download

import kotlinx.serialization.SerializationStrategy

/** Where the downloader's tasks go as JSON: [codec] is its JSON (y1_2.a). */
object TaskMapStore {
    @JvmField
    val codec = Codec(y1_2.a)

    /** Encodes values as the downloader's JSON. */
    class Codec(private val json: y1_2) {
        fun <T> encode(serializer: SerializationStrategy<T>, value: T): String = json.b(serializer, value)
    }
}
