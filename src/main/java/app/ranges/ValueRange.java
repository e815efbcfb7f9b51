package app.ranges;

/** The closed range of values a stepped preference may take. */
public final class ValueRange {
    public final double start;
    public final double end;

    public ValueRange(double start, double end) {
        this.start = start;
        this.end = end;
    }
}
