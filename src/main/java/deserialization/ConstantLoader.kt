package deserialization

import proto.PropertyProto
import types.KotlinType

/** Loads compile-time constants and annotation default values of serialized properties. */
interface ConstantLoader {
    fun loadPropertyConstant(container: ProtoContainer, proto: PropertyProto, expectedType: KotlinType): Any?

    fun loadAnnotationDefaultValue(container: ProtoContainer, proto: PropertyProto, expectedType: KotlinType): Any?
}
