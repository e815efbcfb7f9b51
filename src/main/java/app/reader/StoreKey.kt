package app.reader

/** The key of one value of a [StateStore]. */
class StoreKey(@JvmField val name: String)
