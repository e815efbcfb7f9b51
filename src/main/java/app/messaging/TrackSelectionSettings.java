package app.messaging;

import androidx.media3.common.TrackSelectionParameters;

/** How a player chooses its tracks (media3's TrackSelectionParameters). */
public final class TrackSelectionSettings {
    public final TrackSelectionParameters parameters;

    public TrackSelectionSettings(TrackSelectionParameters parameters) {
        this.parameters = parameters;
    }

    /** The parameters the builder holds. */
    public TrackSelectionSettings(TrackSelectionSettingsBuilder builder) {
        this(builder.builder.build());
    }
}
