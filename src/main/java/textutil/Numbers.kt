/*
 * Parses an Int, null for malformed or out-of-range text.
 */
package textutil

/** Number parsing. */
object Numbers {
    @JvmStatic
    fun parseIntOrNull(value: String): Int? = value.toIntOrNull()
}
