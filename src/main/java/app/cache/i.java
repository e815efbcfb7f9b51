package app.cache;

/** The info of one audio track: its group and index, the parameters, its support flags and the group's condition. */
public final class i {
    public final int groupIndex;
    public final app.messaging.TrackGroup group;
    public final int trackIndex;
    public final m settings;
    public final int formatSupport;
    public final boolean enabled;
    public final e_2 condition;
    public final int groupSupport;

    public i(int groupIndex, app.messaging.TrackGroup group, int trackIndex, m settings, int formatSupport, boolean enabled, e_2 condition, int groupSupport) {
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
