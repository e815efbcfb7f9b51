package yf;

import org.readium.r2.navigator.preferences.ReadingProgression;

/** How the content overflows the screen: its reading progression, whether it scrolls, and along which axis. */
public final class Overflow {
    public final ReadingProgression readingProgression;
    public final boolean scroll;
    public final kg.Axis axis;

    /** The reading progression, as the page setup reads it. */
    public ReadingProgression getA() {
        return readingProgression;
    }

    public Overflow(ReadingProgression readingProgression, boolean scroll, kg.Axis axis) {
        this.readingProgression = readingProgression;
        this.scroll = scroll;
        this.axis = axis;
    }
}
