/*
 * Keeps a single TtsNavigator reference and adds no behavior.
 */
package app.reader2;

public final class TtsHolder {
    public final TtsNavigator navigator;

    public TtsHolder(TtsNavigator navigator) {
        this.navigator = navigator;
    }
}
