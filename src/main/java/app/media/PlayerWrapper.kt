package app.media

import kotlin.time.Duration

/** A ready player with its items' durations (null unless each is known) and its seek increments. */
class PlayerWrapper(
    val player: l1.b0,
    val itemDurations: List<Duration>?,
    val seekForwardIncrement: Duration,
    val seekBackIncrement: Duration,
)
