package e1;

/** A player's timeline as a controller is sent it: how many items it has. */
public final class Timeline {
    public static final Timeline EMPTY = new Timeline(0);

    public final int windowCount;

    public Timeline(int windowCount) {
        this.windowCount = windowCount;
    }
}
