/*
 * Provides the default interval order: by start, with ties broken by end.
 */
package app.ordering;

import app.ranges.Interval;

/** Orders of intervals. */
public final class IntervalOrdering {
    private IntervalOrdering() {
    }

    /** By start, then by end. */
    public static final Ordering DEFAULT = new Ordering() {
        @Override
        public boolean precedes(Interval a, Interval b) {
            // This holds for equal intervals too, so [1,5] precedes [1,5], and [1,3] precedes
            // [1,5] because its end is smaller.
            return compare(a, b) <= 0;
        }

        @Override
        public int compare(Interval a, Interval b) {
            int byStart = Long.compare(a.start, b.start);
            return byStart != 0 ? byStart : Long.compare(a.end, b.end);
        }
    };
}
