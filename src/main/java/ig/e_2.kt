package ig

/** The positions of [publication], taken from [positionsOf] when first asked for. */
class e_2(@JvmField val publication: og.Publication, positionsOf: () -> Any?) {
    @Suppress("UNCHECKED_CAST")
    val positions: List<og.Locator> by lazy { positionsOf() as List<og.Locator> }
}
