package app.cache;

/** The info of one audio track: its group and index, the parameters, its support flags and the group's condition. */
public final class AudioTrackInfo {
    public final int groupIndex;
    public final app.messaging.TrackGroup group;
    public final int trackIndex;
    public final TrackSelectionSettings settings;
    public final int formatSupport;
    public final boolean enabled;
    public final AudioTrackCondition condition;
    public final int groupSupport;

    public AudioTrackInfo(int groupIndex, app.messaging.TrackGroup group, int trackIndex, TrackSelectionSettings settings, int formatSupport, boolean enabled, AudioTrackCondition condition, int groupSupport) {
        this.groupIndex = groupIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.settings = settings;
        this.formatSupport = formatSupport;
        this.enabled = enabled;
        this.condition = condition;
        this.groupSupport = groupSupport;
    }
}
