package app.cache;

/** The track selection parameters: i and j the viewport size, l whether its orientation may change. */
public final class m {
    public final int i;
    public final int j;
    public final boolean l;

    public m(int viewportWidth, int viewportHeight, boolean viewportOrientationMayChange) {
        this.i = viewportWidth;
        this.j = viewportHeight;
        this.l = viewportOrientationMayChange;
    }
}
