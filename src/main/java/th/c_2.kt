package th

import util.describe

/** Why a publication could not be opened from its asset. */
sealed class c_2(@JvmField val message: String) {
    override fun toString(): String = message
}

/** The asset's format is one no parser reads; [b] is the error behind it. */
class b_2(@JvmField val b: Any?) : c_2("The format of the publication is not supported")

/** The asset could not be read; [b] is the read error. */
class a_2(@JvmField val b: Any?) : c_2((b as? util.ErrorDetail)?.describe() ?: "The publication could not be read: $b")
