package se;

import java.time.ZoneOffset;

/** An offset from UTC. */
public final class d0_2 {
    public final ZoneOffset r;

    public d0_2(ZoneOffset offset) {
        this.r = offset;
    }
}
