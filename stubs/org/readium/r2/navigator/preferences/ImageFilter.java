// Stand-in for Readium's navigator preferences (kotlin-toolkit, not served): filter over images in dark themes.
package org.readium.r2.navigator.preferences;

public enum ImageFilter {
    DARKEN, INVERT
}
