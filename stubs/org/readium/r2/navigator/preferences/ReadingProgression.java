// Stand-in for Readium's navigator preferences (kotlin-toolkit, not served): page direction.
package org.readium.r2.navigator.preferences;

public enum ReadingProgression {
    LTR, RTL
}
