package h0;

import java.util.Collections;
import java.util.List;

/**
 * The fonts a font provider gave for a request; none when the provider was not found.
 */
public final class d_2 {
    public final List fonts;

    public d_2() {
        this(Collections.emptyList());
    }

    public d_2(List fonts) {
        this.fonts = fonts;
    }
}
