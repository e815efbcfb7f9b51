package g1;

import java.util.Collections;
import java.util.List;

/** The subtitle cues shown at a time (media3's CueGroup): a the cues, b the time in us; d, none at 0. */
public final class c_2 {
    public static final c_2 d = new c_2(Collections.emptyList(), 0L);

    public final List a;
    public final long b;

    public c_2(List cues, long presentationTimeUs) {
        this.a = cues;
        this.b = presentationTimeUs;
    }
}
