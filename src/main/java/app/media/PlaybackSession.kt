package app.media

import kotlin.time.Duration

/** How far an audio engine's player seeks back and forward. */
class PlaybackSession(val seekBackIncrement: Duration, val seekForwardIncrement: Duration)
