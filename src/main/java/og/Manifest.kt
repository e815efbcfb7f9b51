package og

/** A publication's manifest: its context, its metadata ([s]) and its reading order ([u]). */
class x_2(@JvmField val context: List<String>?, @JvmField val s: y_2) {
    @JvmField
    var u: List<q_2> = emptyList()
}
