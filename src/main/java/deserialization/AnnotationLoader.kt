/*
 * Defines the annotation reads for serialized declarations. Member reads take a ProtoContainer
 * holding the name table together with the declaration's proto. Type and type-parameter reads take
 * the NameResolver directly.
 */
package deserialization

import metadata.NameResolver
import proto.EnumEntryProto
import proto.PropertyProto
import proto.TypeParameterProto
import proto.TypeProto
import proto.ValueParameterProto
import protobuf.ProtoMessage

/** Loads the annotations of serialized declarations. */
interface AnnotationLoader {
    fun loadClassAnnotations(container: ClassProtoContainer): List<Any?>

    /**
     * Only the callable and extension-receiver reads may return null. Every other method's type
     * guarantees a list.
     */
    fun loadCallableAnnotations(container: ProtoContainer, proto: ProtoMessage, callableKind: Int): List<Any?>?

    fun loadPropertyBackingFieldAnnotations(container: ProtoContainer, proto: PropertyProto): List<Any?>

    fun loadPropertyDelegateFieldAnnotations(container: ProtoContainer, proto: PropertyProto): List<Any?>

    fun loadEnumEntryAnnotations(container: ProtoContainer, proto: EnumEntryProto): List<Any?>

    /**
     * A value parameter is found through its callable's proto and kind, plus its position
     * parameterIndex.
     */
    fun loadValueParameterAnnotations(
        container: ProtoContainer,
        callableProto: ProtoMessage,
        callableKind: Int,
        parameterIndex: Int,
        proto: ValueParameterProto
    ): List<Any?>

    fun loadExtensionReceiverParameterAnnotations(container: ProtoContainer, proto: ProtoMessage, callableKind: Int): List<Any?>?

    fun loadTypeAnnotations(proto: TypeProto, nameResolver: NameResolver): List<Any?>

    fun loadTypeParameterAnnotations(proto: TypeParameterProto, nameResolver: NameResolver): List<Any?>
}
