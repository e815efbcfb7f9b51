package ab;

/** Kotlin's failure for a `when` that no branch matched. */
public final class c_2 {

    private c_2() {
    }

    public static void f() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
