package app.messaging;

import android.os.Bundle;

import app.collect.TrackOverrideMap;

import java.util.ArrayList;

/** Track selection parameters: the overrides, by track group. */
public final class TrackSelectionOverrides {
    public final TrackOverrideMap overrides;

    public TrackSelectionOverrides(TrackOverrideMap overrides) {
        this.overrides = overrides;
    }

    public TrackListBuilder toBuilder() {
        return new TrackListBuilder(overrides);
    }

    /** Each override as a bundle of its group's id and track indices. */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        ArrayList<Bundle> list = new ArrayList<>();
        for (Object value : overrides.values()) {
            TrackEntry entry = (TrackEntry) value;
            Bundle override = new Bundle();
            override.putString("group", entry.group.id);
            override.putIntegerArrayList("tracks", new ArrayList<Integer>(entry.trackIndices));
            list.add(override);
        }
        bundle.putParcelableArrayList("overrides", list);
        return bundle;
    }
}
