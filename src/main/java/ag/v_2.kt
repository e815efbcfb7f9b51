package ag

/** Told when a page of the navigator has loaded ([s0]). */
fun interface v_2 {
    fun s0()

    companion object {
        /** The entries of an index of [links] by href. */
        @JvmStatic
        fun v0(links: List<org.readium.r2.shared.publication.Link>): List<Pair<String, org.readium.r2.shared.publication.Link>> = links.map { it.href.toString() to it }
    }
}
