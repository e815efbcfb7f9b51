// Stand-in for Readium's navigator preferences (kotlin-toolkit, not served): when two pages show side by side.
package org.readium.r2.navigator.preferences;

public enum Spread {
    AUTO, NEVER, ALWAYS
}
