package se;

import java.time.LocalDateTime;

/** A date and time of day, with no time zone. */
public final class w_2 {
    public final LocalDateTime r;

    public w_2(LocalDateTime dateTime) {
        this.r = dateTime;
    }
}
