package og;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Where a locator points inside its resource: fragments, progression in the resource, position in
 * the publication, progression in the publication and any other locations.
 */
public final class Locations {
    public final List r;
    public final Double s;
    public final Integer position;
    public final Double totalProgression;
    public final Map otherLocations;
    /** The progression in the resource, as callers of publication.Locator read it. */
    public final Double progression;

    public Locations(List fragments, Double progression, Integer position, Double totalProgression, Map otherLocations) {
        this.r = fragments;
        this.s = progression;
        this.progression = progression;
        this.position = position;
        this.totalProgression = totalProgression;
        this.otherLocations = otherLocations;
    }

    /** Each set bit of defaults leaves its argument (0 fragments ... 4 other locations) at its default. */
    public Locations(List fragments, Double progression, Integer position, Double totalProgression, Map otherLocations, int defaults) {
        this((defaults & 1) != 0 ? Collections.emptyList() : fragments,
                (defaults & 2) != 0 ? null : progression,
                (defaults & 4) != 0 ? null : position,
                (defaults & 8) != 0 ? null : totalProgression,
                (defaults & 16) != 0 ? Collections.emptyMap() : otherLocations);
    }

    /** A copy of locations where each set bit of kept keeps that part of the original. */
    public static Locations b(Locations locations, List fragments, Double progression, Integer position, Double totalProgression, Map otherLocations, int kept) {
        return new Locations((kept & 1) != 0 ? locations.r : fragments,
                (kept & 2) != 0 ? locations.s : progression,
                (kept & 4) != 0 ? locations.position : position,
                (kept & 8) != 0 ? locations.totalProgression : totalProgression,
                (kept & 16) != 0 ? locations.otherLocations : otherLocations);
    }

    /** The progression in the resource, as going to a locator reads it. */
    public Double getProgress() {
        return s;
    }

    public List<String> getFragments() {
        return r;
    }

    public boolean equals(Object other) {
        if (!(other instanceof Locations)) {
            return false;
        }
        Locations locations = (Locations) other;
        return Objects.equals(r, locations.r) && Objects.equals(s, locations.s) && Objects.equals(position, locations.position)
                && Objects.equals(totalProgression, locations.totalProgression) && Objects.equals(otherLocations, locations.otherLocations);
    }

    public int hashCode() {
        return Objects.hash(r, s, position, totalProgression, otherLocations);
    }

    public String toString() {
        return "Locations(fragments=" + r + ", progression=" + s + ", position=" + position + ", totalProgression=" + totalProgression
                + ", otherLocations=" + otherLocations + ')';
    }
}
