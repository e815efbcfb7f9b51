package f1;

/** Argument checks. */
public final class i {

    private i() {
    }

    public static void h(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
