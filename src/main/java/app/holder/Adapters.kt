package app.holder

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializerOrNull
import xb.TypeRef
import ze.Adapter

/** The serializers that kotlinx has for classes. */
object Adapters {
    /** The serializer of [type]'s class (a built-in one or one generated for it), or null. */
    @OptIn(InternalSerializationApi::class)
    @JvmStatic
    fun lookup(type: TypeRef): Adapter? = type.kClass.serializerOrNull()?.let { Adapter(it) }
}
