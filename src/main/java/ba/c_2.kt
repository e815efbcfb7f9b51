package ba

import kotlin.coroutines.Continuation
import me.emit
import me.runWith

/**
 * A transform of the media session's values; [kind] 0 hands on the snapshots of the player the
 * session presents, until it presents another.
 */
class c_2(arity: Int, completion: Continuation<*>?, private val kind: Int) : Function3<Any?, Any?, Continuation<Any?>, Any?> {
    override fun invoke(collector: Any?, value: Any?, continuation: Continuation<Any?>): Any? = runWith(continuation) {
        val player = value as tf.AudioNavigator?
        player?.snapshots?.collect { (collector as me.Collector).emit(it) }
        Unit
    }
}
