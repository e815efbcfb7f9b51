package yg

/** An error made of the throwable [a] that caused it. */
class ThrowableError(@JvmField val a: Throwable) {
    val message: String
        get() = a.message ?: a.toString()

    override fun toString(): String = "ThrowableError($a)"
}
