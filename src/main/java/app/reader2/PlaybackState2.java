package app.reader2;

/**
 * Playback state that the navigators publish through ReaderRegistry.setPlaybackState.
 */
public enum PlaybackState2 {
    Playing,
    Paused,
    Loading,
    Failure,
    Ended
}
