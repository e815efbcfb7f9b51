package he;

/** A moment in time: whole seconds since 1970-01-01T00:00Z and the nanoseconds past them. */
public final class d_2 {
    /** The moment 1970-01-01T00:00Z. */
    public static final d_2 t = new d_2(0L, 0);

    public final long r;
    public final int s;

    public d_2(long epochSeconds, int nanos) {
        this.r = epochSeconds;
        this.s = nanos;
    }
}
