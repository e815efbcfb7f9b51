package rb;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's equality of two references, either of which may be null. */
public final class i {
    private i() {
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
