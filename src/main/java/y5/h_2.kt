package y5

/** Loads the pages of [view]'s document as they come into sight. */
class h_2(@JvmField val view: f_2)
