package ze

import kotlinx.serialization.KSerializer

/** Writes and reads the values of one type: a kotlinx serializer. */
open class Adapter(@JvmField val serializer: KSerializer<*>)

/** For an interface: the value's own class is written beside it and picks the serializer on reading. */
class ReflectionAdapter(type: xb.TypeRef) : Adapter(kotlinx.serialization.PolymorphicSerializer(type.kClass))
