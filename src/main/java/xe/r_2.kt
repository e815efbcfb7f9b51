package xe

/** A JSON reader of the text [a]. */
class r_2(@JvmField val a: String)
