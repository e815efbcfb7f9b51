package se;

import java.time.LocalDate;

/** A date, with no time zone. */
public final class s_2 {
    public final LocalDate r;

    public s_2(LocalDate date) {
        this.r = date;
    }

    /** The day of the week. */
    public m a() {
        return m.values()[r.getDayOfWeek().ordinal()];
    }
}
