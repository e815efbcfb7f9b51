package yf;

import org.readium.r2.navigator.preferences.ReadingProgression;

/** How the content overflows the screen: its reading progression, whether it scrolls, and along which axis. */
public final class i0_2 {
    public final ReadingProgression r;
    public final boolean s;
    public final kg.Axis t;

    /** The reading progression, as the page setup reads it. */
    public ReadingProgression getA() {
        return r;
    }

    public i0_2(ReadingProgression readingProgression, boolean scroll, kg.Axis axis) {
        this.r = readingProgression;
        this.s = scroll;
        this.t = axis;
    }
}
