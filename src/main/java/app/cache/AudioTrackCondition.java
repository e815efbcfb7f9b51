package app.cache;

/** Whether an audio format fits the selector's parameters; one is shared by a group's entries. */
public final class AudioTrackCondition {
    public final TrackSelector owner;
    public final TrackSelectionSettings settings;

    public AudioTrackCondition(TrackSelector owner, TrackSelectionSettings settings) {
        this.owner = owner;
        this.settings = settings;
    }
}
