package ah

import util.describe

/** Why an asset could not be retrieved from its URL. */
sealed class h_2(@JvmField val message: String) {
    override fun toString(): String = message
}

/** The asset's format is not supported; [c] is the error behind it. */
class f_2(@JvmField val c: Any?) : h_2("The format of the asset is not supported")

/** The asset could not be read; [b] is the read error. */
class e_2(@JvmField val b: Any?) : h_2((b as? util.ErrorDetail)?.describe() ?: "The asset could not be read: $b")

/** The URL's scheme is not supported: [a] says so, and [a] () gives the cause. */
class g_2(@JvmField val a: String, private val cause: Any? = null) : h_2(a) {
    fun a(): Any? = cause
}
