package app.messaging;

import app.collect.TrackOverrideMap;

/** Builds track selection parameters; an override replaces the one of the same group. */
public final class TrackListBuilder {
    private final TrackOverrideMap overrides = new TrackOverrideMap();

    public TrackListBuilder(TrackOverrideMap overrides) {
        this.overrides.putAll(overrides);
    }

    public TrackListBuilder clearOverrides() {
        overrides.clear();
        return this;
    }

    public TrackListBuilder addOverride(TrackEntry entry) {
        overrides.put(entry.group, entry);
        return this;
    }

    public TrackSelectionOverrides build() {
        return new TrackSelectionOverrides(overrides);
    }
}
