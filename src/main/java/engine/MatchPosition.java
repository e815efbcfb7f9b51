package engine;

/** Where a search match is: the index of its resource in the reading order, its locations and the text around it. */
public final class MatchPosition {
    public final int index;
    public final og.Locations locations;
    public final publication.LocatorText text;

    public MatchPosition(int index, og.Locations locations, publication.LocatorText text) {
        this.index = index;
        this.locations = locations;
        this.text = text;
    }
}
