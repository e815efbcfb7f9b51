package h1;

/** A width and height in pixels (media3's Size); c, unknown (-1 by -1). */
public final class z_2 {
    public static final z_2 c = new z_2(-1, -1);

    public final int a;
    public final int b;

    public z_2(int width, int height) {
        this.a = width;
        this.b = height;
    }
}
