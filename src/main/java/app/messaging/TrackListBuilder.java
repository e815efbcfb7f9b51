package app.messaging;

import app.collect.TrackCollection;

/** Builds track selection parameters; an override replaces the one of the same group. */
public final class TrackListBuilder {
    private final TrackCollection overrides = new TrackCollection();

    public TrackListBuilder(TrackCollection overrides) {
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
