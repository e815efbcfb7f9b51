package dh

/** Why a resource could not be read: a message, and the error or throwable behind it. */
open class r_2(@JvmField val message: String, @JvmField val cause: Any? = null) {
    override fun toString(): String = if (cause == null) message else "$message: $cause"
}
