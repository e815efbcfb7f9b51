package flags

/** The position of an enum constant in its declaration. */
object EnumIndex {
    @JvmStatic
    fun of(value: Enum<*>): Int = value.ordinal
}
