package functions

import app.core.MultiHandler
import types.ErasureKey
import types.TypeSubstitution
import types.TypeSubstitutor

/**
 * The functions a [MultiHandler] memoizes. Kind 12 gives the nullability annotation state of a
 * name from the handler's map; kind 25 erases the upper bound of an [ErasureKey]'s type parameter.
 */
class IndexedFunction(private val kind: Int, private val owner: MultiHandler) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        12 -> (owner.source as Map<*, *>)[arg]
        else -> {
            val key = arg as ErasureKey
            val visited = key.attributes.visitedTypeParameters
            if (visited != null && visited.contains(key.parameter)) {
                owner.getDefaultType(key.attributes)
            } else {
                owner.eraseUpperBounds(TypeSubstitutor(NONE), key.parameter.getUpperBounds(), key.attributes)?.firstOrNull()
                    ?: owner.getDefaultType(key.attributes)
            }
        }
    }

    private object NONE : TypeSubstitution() {
        override fun get(kotlinType: types.KotlinType?): types.TypeProjection? = null

        override fun isEmpty(): Boolean = true
    }
}
