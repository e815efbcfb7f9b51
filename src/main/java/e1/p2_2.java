package e1;

/** A player's timeline as a controller is sent it: how many items it has. */
public final class p2_2 {
    public static final p2_2 EMPTY = new p2_2(0);

    public final int windowCount;

    public p2_2(int windowCount) {
        this.windowCount = windowCount;
    }
}
