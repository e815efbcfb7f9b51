package content.io

/**
 * The outcome of an operation that may fail: a [Success] with its value, or a [Failure] with its
 * error.
 */
sealed class OperationResult<out S> {
    /** The value of a success, null for a failure. */
    val valueOrNull: S?
        get() = (this as? Success<S>)?.value

    fun getOrNull(): S? = valueOrNull

    fun valueOrNull(): S? = valueOrNull
}

class Success<out S>(@JvmField val value: S) : OperationResult<S>() {
    override fun equals(other: Any?): Boolean = other is Success<*> && other.value == value

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String = "Success($value)"
}

class Failure(@JvmField val error: Any?) : OperationResult<Nothing>() {
    override fun equals(other: Any?): Boolean = other is Failure && other.error == error

    override fun hashCode(): Int = error?.hashCode() ?: 0

    override fun toString(): String = "Failure($error)"
}
