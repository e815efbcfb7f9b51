/*
 * Keeps its own copies of the text before, at and after a position in r, s and t, beside the
 * parent's, and compares, hashes and prints by those three strings.
 */
package og;

import java.util.Objects;

/** The text around a position: before it, at it (the highlight) and after it. */
public final class LocatorText extends publication.LocatorText {
    public final String r;
    public final String s;
    public final String t;

    public LocatorText(String before, String highlight, String after) {
        super(before, highlight, after);
        this.r = before;
        this.s = highlight;
        this.t = after;
    }

    public boolean equals(Object other) {
        // Only this subclass can be equal; a plain publication.LocatorText with the same texts is
        // not, while two null texts count as equal.
        if (!(other instanceof LocatorText)) {
            return false;
        }
        LocatorText text = (LocatorText) other;
        return Objects.equals(r, text.r) && Objects.equals(s, text.s) && Objects.equals(t, text.t);
    }

    public int hashCode() {
        return Objects.hash(r, s, t);
    }

    public String toString() {
        return "Text(before=" + r + ", highlight=" + s + ", after=" + t + ')';
    }
}
