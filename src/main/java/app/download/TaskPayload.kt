/*
 * Pairs a task record with its transfer state and gives the pair a hand-written JSON form for the
 * Dart callbacks. The task is nested using TaskRecord's serializer, and the state is written as
 * its enum ordinal.
 */
package app.download

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** A task's status as the Dart side's callbacks get it: the task and its state. */
class TaskPayload(@JvmField val task: TaskRecord, @JvmField val status: TransferState) {
    companion object {
        fun serializer(): KSerializer<TaskPayload> = Serializer
    }

    /** The status as JSON: task, and taskStatus the state's index. */
    private object Serializer : KSerializer<TaskPayload> {
        override val descriptor = buildClassSerialDescriptor("TaskStatusUpdate") {
            element("task", TaskRecord.serializer().descriptor)
            element("taskStatus", Int.serializer().descriptor)
        }

        override fun serialize(encoder: Encoder, value: TaskPayload) = encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, TaskRecord.serializer(), value.task)
            // The ordinal is sent rather than the name, so reordering TransferState's entries
            // changes what each number means on both sides.
            encodeIntElement(descriptor, 1, value.status.ordinal)
        }

        override fun deserialize(decoder: Decoder): TaskPayload = decoder.decodeStructure(descriptor) {
            var task: TaskRecord? = null
            // A missing taskStatus leaves the state at enqueued, while a missing task fails when
            // the payload is built.
            var status = TransferState.enqueued
            while (true) {
                // Fields may arrive in any order; decodeElementIndex names the next one until
                // DECODE_DONE.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> task = decodeSerializableElement(descriptor, 0, TaskRecord.serializer())
                    // The number is used as an index into entries, so 0 gives the first declared
                    // state.
                    1 -> status = TransferState.entries[decodeIntElement(descriptor, 1)]
                    CompositeDecoder.DECODE_DONE -> break
                    else -> error("Unexpected index $index")
                }
            }
            TaskPayload(task ?: error("task missing"), status)
        }
    }
}
