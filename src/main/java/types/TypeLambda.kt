package types

import errortypes.ErrorTypeRef

/** Kind 0 makes the error type that stands for an upper bound that cannot be erased. */
class TypeLambda(private val kind: Int, private val owner: Any) : () -> Any? {
    override fun invoke(): Any? = ErrorTypeRef("Can't compute erased upper bound of type parameter `$owner`", false)
}
