package app.messaging;

import androidx.media3.common.TrackSelectionParameters;

/** How a player chooses its tracks (media3's TrackSelectionParameters). */
public final class v2_2 {
    public final TrackSelectionParameters parameters;

    public v2_2(TrackSelectionParameters parameters) {
        this.parameters = parameters;
    }

    /** The parameters the builder holds. */
    public v2_2(u2_2 builder) {
        this(builder.builder.build());
    }
}
