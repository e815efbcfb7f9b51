// Stand-in for Readium's navigator preferences (kotlin-toolkit, not served): text alignment.
package org.readium.r2.navigator.preferences;

public enum TextAlign {
    CENTER, JUSTIFY, START, END, LEFT, RIGHT;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
