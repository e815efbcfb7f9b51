package ranges;

/** Where a match lies in its text: from first to last, both included. */
public final class MatchRange {
    public final int first;
    public final int last;

    public MatchRange(int first, int last) {
        this.first = first;
        this.last = last;
    }
}
