package yg

/** An error made of the throwable [a] that caused it. */
class v_2(@JvmField val a: Throwable) {
    val message: String
        get() = a.message ?: a.toString()

    override fun toString(): String = "ThrowableError($a)"
}
