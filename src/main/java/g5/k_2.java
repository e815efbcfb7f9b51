package g5;

/** Log tag of the network constraint tracking. */
public final class k_2 {
    public static final String a = "WM-NetworkRequestConstraintController";

    private k_2() {
    }
}
