/*
 * unsupported() always throws UnsupportedOperationException. Returning Nothing, it fits any
 * expression.
 */
package errors

/** Throw helpers. */
object Failures {
    @JvmStatic
    fun unsupported(): Nothing = throw UnsupportedOperationException()
}
