package e1;

/** A media format: w its width and x its height, -1 when unknown. */
public final class v_2 {
    public final int w;
    public final int x;

    public v_2(int width, int height) {
        this.w = width;
        this.x = height;
    }
}
