package app.storage

/** The paths of the files that a store has open; two stores may not share one. Guarded by [lock]. */
object FileRegistry {
    @JvmField
    val lock = Any()

    @JvmField
    val activePaths: MutableSet<String> = LinkedHashSet()
}
