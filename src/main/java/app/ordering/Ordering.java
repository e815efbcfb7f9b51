package app.ordering;

import app.ranges.Interval;

/** An order of intervals. */
public interface Ordering {
    /** Whether a comes no later than b. */
    boolean precedes(Interval a, Interval b);

    /** Negative, zero or positive as a comes before, with or after b. */
    int compare(Interval a, Interval b);
}
