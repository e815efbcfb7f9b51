/*
 * Each check throws CheckException when it fails; notEmpty turns away both null and the empty
 * string.
 */
package checks

/** Argument checks that throw [CheckException]. */
object Checks {
    @JvmStatic
    fun notEmpty(value: String?) {
        if (value.isNullOrEmpty()) throw CheckException("String must not be empty")
    }

    @JvmStatic
    fun isTrue(message: String, value: Boolean) {
        if (!value) throw CheckException(message)
    }
}
