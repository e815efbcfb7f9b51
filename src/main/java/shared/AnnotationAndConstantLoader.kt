package shared

import annotations.AnnotationDescriptor
import descriptors.ModuleDescriptor
import metadata.NameResolver
import services.SharedService
import types.KotlinType

/** Reads annotations and constant values of a module's serialized declarations. */
class AnnotationAndConstantLoader(@JvmField val module: ModuleDescriptor, @JvmField val target: SharedService) {
    fun deserializeAnnotation(proto: Any, nameResolver: NameResolver): AnnotationDescriptor = AnnotationDescriptor(proto)

    /** The constant [value] read as a value of [expectedType]. */
    fun resolveValue(expectedType: KotlinType, value: Any, nameResolver: NameResolver): Any? = value
}
