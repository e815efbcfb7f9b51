/*
 * Lists the playback states that the navigators publish to the ReaderRegistry.
 */
package app.reader2;

public enum ReaderPlaybackState {
    Playing,
    Paused,
    Loading,
    Failure,
    Ended
}
