// Stand-in for Readium's navigator preferences (kotlin-toolkit, not served): columns per page.
package org.readium.r2.navigator.preferences;

public enum ColumnCount {
    AUTO, ONE, TWO;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
