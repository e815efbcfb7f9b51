// Stand-in for Readium's navigator preferences (kotlin-toolkit, not served): reading theme; value is its background colour.
package org.readium.r2.navigator.preferences;

public enum Theme {
    LIGHT(0xFFFFFFFF), DARK(0xFF000000), SEPIA(0xFFFAF4E8);

    public final int value;

    Theme(int value) {
        this.value = value;
    }
}
