package app.cache;

/** The track selector the audio track infos are made for. */
public final class TrackSelector {
}
