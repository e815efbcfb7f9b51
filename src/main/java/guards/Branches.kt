/*
 * Throws NoWhenBranchMatchedException; returning Nothing, it fits any expression's type.
 */
package guards

/** Exhaustiveness guards. */
object Branches {
    @JvmStatic
    fun noMatch(): Nothing = throw NoWhenBranchMatchedException()
}
