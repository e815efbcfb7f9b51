package typeext

import descriptors.TypeParameterDescriptor
import types.SimpleType
import types.StarProjection
import types.TypeOps
import types.UnwrappedType

/** Type rewrites. */
object TypeReplacements {
    /** [type] with each argument replaced by the star projection of its parameter; null when it has no arguments. */
    @JvmStatic
    fun replaceArgumentsWithStarProjections(type: SimpleType): UnwrappedType? {
        val parameters = type.getConstructor().getParameters()
        if (parameters.isEmpty()) return type
        return TypeOps.replaceArguments(type, parameters.map { StarProjection(it as TypeParameterDescriptor) }, null, 2)
    }
}
