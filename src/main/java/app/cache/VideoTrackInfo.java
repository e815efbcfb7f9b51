package app.cache;

/** The info of one video track: its group and index, the parameters, its support flags and whether it is within the size limit. */
public final class VideoTrackInfo {
    public final int groupIndex;
    public final app.messaging.TrackGroup group;
    public final int trackIndex;
    public final TrackSelectionSettings settings;
    public final int formatSupport;
    public final String preferredMimeType;
    public final int groupSupport;
    public final boolean withinLimit;

    public VideoTrackInfo(int groupIndex, app.messaging.TrackGroup group, int trackIndex, TrackSelectionSettings settings, int formatSupport, String preferredMimeType, int groupSupport, boolean withinLimit) {
        this.groupIndex = groupIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.settings = settings;
        this.formatSupport = formatSupport;
        this.preferredMimeType = preferredMimeType;
        this.groupSupport = groupSupport;
        this.withinLimit = withinLimit;
    }
}
