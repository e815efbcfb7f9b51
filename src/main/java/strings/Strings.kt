/*
 * Concatenates any number of values into one string, with no separator.
 */
package strings

/** String building. */
object Strings {
    @JvmStatic
    fun join(vararg parts: Any?): String = parts.joinToString("")
}
