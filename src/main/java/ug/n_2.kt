package ug

/** A resource to read: the container [s] it lies in and its URL [r] there. */
class n_2(@JvmField val s: Source, @JvmField val r: yg.AbsoluteUrl) {
    /** Finds a resource by URL: [F] gives it, or null when there is none. */
    fun interface Source {
        fun F(url: yg.AbsoluteUrl): lh.Resource?
    }
}
