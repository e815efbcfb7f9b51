package n;

/** A map of keys to values. */
public final class e_2 extends j_2 {
    public e_2() {
        super(0);
    }
}
