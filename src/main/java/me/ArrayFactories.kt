package me

/** Array factories of combined flows. */
object ArrayFactories {
    /** Gives no array, so the combining code makes its own. */
    @JvmField
    val noArray: () -> Array<Any?>? = { null }
}
