package p3

import kotlin.coroutines.Continuation

/** Builds the audiobook's player over the reading order, from the locator it starts at. */
class x_2 {
    /**
     * A yg.x_2 with the player, at [start]'s item and its "t=" offset (else the first item, from
     * its start), playing with [preferences]; a yg.w_2 with a tf.q_2 when it cannot be built.
     */
    @Suppress("UNCHECKED_CAST")
    fun t(start: og.w_2?, preferences: qf.y_2, items: List<*>, continuation: Continuation<*>): Any? {
        val readingOrder = items as List<og.q_2>
        if (readingOrder.isEmpty()) return yg.w_2(tf.q_2(IllegalArgumentException("The reading order holds no audio")))
        val index = start?.let { l -> readingOrder.indexOfFirst { it.href.toString() == l.r.toString() } }
            ?.takeIf { it >= 0 } ?: 0
        val offset = start?.u?.r?.firstOrNull { (it as String).startsWith("t=") }
            ?.let { ((it as String).substring(2).toDoubleOrNull() ?: 0.0) * 1000 }?.toLong() ?: 0L
        val player = tf.p_2(readingOrder, index, offset)
        player.s.b(preferences)
        return yg.x_2(player)
    }
}
