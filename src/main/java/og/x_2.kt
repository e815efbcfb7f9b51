package og

/** A publication's manifest: its context and its metadata ([s]). */
class x_2(@JvmField val context: List<String>?, @JvmField val s: y_2)
