package app.media

/** What an audio engine is started for, kept with it. */
interface PlayerContext
