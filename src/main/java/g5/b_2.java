package g5;

/** Constraints not met, for the stop reason r. */
public final class b_2 {
    public final int r;

    public b_2(int reason) {
        this.r = reason;
    }
}
