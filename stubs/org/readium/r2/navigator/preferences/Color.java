// Stand-in for Readium's navigator preferences (kotlin-toolkit, not served): a colour given as an ARGB int.
package org.readium.r2.navigator.preferences;

public final class Color {
    public final int value;

    public Color(int value) {
        this.value = value;
    }

    public boolean equals(Object other) {
        return other instanceof Color && ((Color) other).value == value;
    }

    public int hashCode() {
        return Integer.hashCode(value);
    }

    public String toString() {
        return "Color(int=" + value + ")";
    }
}
