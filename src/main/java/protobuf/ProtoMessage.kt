package protobuf

/** A serialized message with its extensions, by extension key. */
open class ProtoMessage {
    @JvmField
    val extensions: MutableMap<Any, Any?> = HashMap()

    fun getExtension(extension: Any): Any? = extensions[extension]
}
