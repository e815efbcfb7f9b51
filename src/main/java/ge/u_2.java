/*
 * Tests, case-sensitively through Kotlin's startsWith, whether text begins with a prefix.
 */
package ge;

import kotlin.text.StringsKt;

/** Kotlin's string tests. */
public final class u_2 {
    private u_2() {
    }

    public static boolean V(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }
}
