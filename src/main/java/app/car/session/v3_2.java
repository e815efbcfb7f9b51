package app.car.session;

/**
 * A count of pages a viewer renders ahead (r).
 */
public final class v3_2 {
    public final int r;

    public v3_2(int count) {
        this.r = count;
    }
}
