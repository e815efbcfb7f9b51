package yg

/** The outcome of an operation that may fail: [Success] holds its value, [Failure] its failure. */
sealed class Try {
    /** The value of a success, or null for a failure. */
    fun getOrNull(): Any? = (this as? Success)?.value
}

/** A success; [value] is the value. */
class Success(@JvmField val value: Any?) : Try()

/** A failure; [error] is the error. */
class Failure(@JvmField val error: Any?) : Try()
