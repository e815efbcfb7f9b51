package enums

/** Ordinals of enum constants stored as 1-based ints. */
object EnumOrdinals {
    @JvmStatic
    fun ordinal(value: Int): Int = value - 1
}
