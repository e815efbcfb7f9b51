package engine;

/** A search match: where it is, its label and the range of the highlight it covers (null: all). */
public final class TextMatch {
    public final MatchPosition position;
    public final String label;
    public final ranges.MatchRange range;

    public TextMatch(MatchPosition position, String label, ranges.MatchRange range) {
        this.position = position;
        this.label = label;
        this.range = range;
    }
}
