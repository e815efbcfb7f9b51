package ba

import kotlinx.coroutines.CoroutineScope

/**
 * The audiobook navigator as the bridge's set-up lambdas see it; app.reader2.AudioSession is the
 * one.
 */
interface AudioNavigatorHost {
    /** The publication. */
    val r: Any?

    /** The locator to start at. */
    val s: Any?

    /** The jobs that collect the player's changes. */
    val t: ArrayList<*>

    /** The scope the collectors run in. */
    val v: CoroutineScope

    /** The volume and speed to play at. */
    val x: w9.i

    /** The player, once built. */
    var y: tf.AudioNavigator?

    /** The media session the book plays in. */
    var z: d5.a0_2?

    /** The hrefs of the reading order, in its order. */
    var A: List<*>?
}
