package ih;

/**
 * Shared static helpers.
 */
public final class a_2 {
    private a_2() {
    }

    /** A task already completed with the given result. */
    public static q7.p_2 D(Object result) {
        return new q7.p_2(result);
    }
}
