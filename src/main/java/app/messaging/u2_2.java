package app.messaging;

import androidx.media3.common.TrackSelectionParameters;

/** Builds the track choices v2_2 (media3's TrackSelectionParameters.Builder); no limit by default. */
public final class u2_2 {
    public final TrackSelectionParameters.Builder builder = new TrackSelectionParameters.Builder();
}
