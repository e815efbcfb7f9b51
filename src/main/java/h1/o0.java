package h1;

/** Number helpers. */
public final class o0 {

    private o0() {
    }

    /** numerator / denominator, rounded up. */
    public static int g(int numerator, int denominator) {
        return (numerator + denominator - 1) / denominator;
    }
}
