package ag

/** Told when a page of the navigator has loaded ([s0]). */
fun interface v_2 {
    fun s0()

    companion object {
        /** The entries of an index of [links] by href. */
        @JvmStatic
        fun v0(links: List<og.q_2>): List<Pair<String, og.q_2>> = links.map { it.href.toString() to it }
    }
}
