package se;

import java.time.LocalTime;

/** A time of day. */
public final class y_2 {
    public final LocalTime r;

    public y_2(LocalTime time) {
        this.r = time;
    }
}
