package e1;

/** A media format: its width and its height, -1 when unknown. */
public final class Format {
    public final int width;
    public final int height;

    public Format(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
