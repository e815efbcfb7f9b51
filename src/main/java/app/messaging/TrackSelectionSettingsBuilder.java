package app.messaging;

import androidx.media3.common.TrackSelectionParameters;

/** Builds the track choices TrackSelectionSettings (media3's TrackSelectionParameters.Builder); no limit by default. */
public final class TrackSelectionSettingsBuilder {
    public final TrackSelectionParameters.Builder builder = new TrackSelectionParameters.Builder();
}
