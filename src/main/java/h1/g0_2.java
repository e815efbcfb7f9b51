package h1;

import androidx.media3.common.util.Clock;

/** The clock a player's listener set r_2 uses (media3's Clock); a, the system's. */
public final class g0_2 {
    public static final Clock a = Clock.DEFAULT;

    private g0_2() {
    }
}
