package publication;

/** The text around a position: before it, at it (the highlight) and after it. Every og.LocatorText is one. */
public class LocatorText {
    public final String before;
    public final String highlight;
    public final String after;

    public LocatorText(String before, String highlight, String after) {
        this.before = before;
        this.highlight = highlight;
        this.after = after;
    }
}
