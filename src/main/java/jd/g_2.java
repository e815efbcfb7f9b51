/*
 * Holds one annotation-argument constant; holders are equal only when both their runtime classes
 * and values match.
 */
package jd;

/** A constant value of an annotation argument: [a]. */
public class g_2 {
    public final Object a;

    public g_2(Object value) {
        this.a = value;
    }

    @Override
    public boolean equals(Object other) {
        // Comparing classes, not instanceof, keeps an enum entry from equaling a plain constant
        // holding the same text.
        return other != null && other.getClass() == getClass() && java.util.Objects.equals(((g_2) other).a, a);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(a);
    }
}
