// Stand-in for Readium's navigator preferences (kotlin-toolkit, not served): a font family by name.
package org.readium.r2.navigator.preferences;

public final class FontFamily {
    public final String name;

    public FontFamily(String name) {
        this.name = name;
    }

    /** The text form of a family with this name. */
    public static String format(String name) {
        return "FontFamily(name=" + name + ")";
    }

    public boolean equals(Object other) {
        return other instanceof FontFamily && ((FontFamily) other).name.equals(name);
    }

    public int hashCode() {
        return name.hashCode();
    }

    public String toString() {
        return format(name);
    }
}
