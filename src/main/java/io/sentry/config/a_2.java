package io.sentry.config;

import java.util.Collections;
import java.util.List;

/** Shared collection helpers. */
public final class a_2 {

    private a_2() {
    }

    /** A list of the one element. */
    public static List L(Object element) {
        return Collections.singletonList(element);
    }
}
