package q

/** String helpers: [b] joins two strings. */
object e_2 {
    @JvmStatic
    fun b(first: String?, second: String?): String = first + second
}
