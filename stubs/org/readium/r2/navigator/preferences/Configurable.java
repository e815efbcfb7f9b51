// Stand-in for Readium's navigator preferences (kotlin-toolkit, not served): what a navigator can be configured with.
package org.readium.r2.navigator.preferences;

public interface Configurable {

    /** Settings a navigator resolves from its preferences. */
    interface Settings {
    }
}
