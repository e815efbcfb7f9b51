package app.download

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** One chunk of a download in parts: the task that fetches it, and its range of the whole file. */
class ChunkInfo(
    @JvmField val record: TaskRecord,
    @JvmField val fromByte: Long,
    @JvmField val toByte: Long,
) {
    /** How far its task has come, from 0 to 1. */
    @JvmField
    var progress: Double = 0.0

    /**
     * The chunk [fromByte]..[toByte] of [parent] fetched from [url] by a task [chunkTaskId] of its
     * own: a file in the temporary directory, asked for with a Range header.
     */
    constructor(parent: TaskRecord, url: String, chunkTaskId: String, fromByte: Long, toByte: Long) : this(
        TaskRecord(chunkTaskId, chunkTaskId, "", "temporary", listOf(url), 1, parent.headers + ("Range" to "bytes=$fromByte-$toByte")),
        fromByte,
        toByte,
    )

    companion object {
        fun serializer(): KSerializer<ChunkInfo> = Serializer
    }

    /** The chunk as JSON: task, fromByte, toByte, progress. */
    private object Serializer : KSerializer<ChunkInfo> {
        override val descriptor = buildClassSerialDescriptor("Chunk") {
            element("task", TaskRecord.serializer().descriptor)
            element<Long>("fromByte")
            element<Long>("toByte")
            element<Double>("progress")
        }

        override fun serialize(encoder: Encoder, value: ChunkInfo) = encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, TaskRecord.serializer(), value.record)
            encodeLongElement(descriptor, 1, value.fromByte)
            encodeLongElement(descriptor, 2, value.toByte)
            encodeDoubleElement(descriptor, 3, value.progress)
        }

        override fun deserialize(decoder: Decoder): ChunkInfo = decoder.decodeStructure(descriptor) {
            var record: TaskRecord? = null
            var from = 0L
            var to = 0L
            var progress = 0.0
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> record = decodeSerializableElement(descriptor, 0, TaskRecord.serializer())
                    1 -> from = decodeLongElement(descriptor, 1)
                    2 -> to = decodeLongElement(descriptor, 2)
                    3 -> progress = decodeDoubleElement(descriptor, 3)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> error("Unexpected index $index")
                }
            }
            ChunkInfo(record ?: error("Chunk without task"), from, to).also { it.progress = progress }
        }
    }
}
