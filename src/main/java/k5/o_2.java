package k5;

/** The stored description of a piece of work: c its worker class, j its constraints, q expedited. */
public class o_2 {
    public final String c;
    public final c5.e_2 j;
    public final boolean q;

    public o_2(String workerClassName, c5.e_2 constraints, boolean expedited) {
        this.c = workerClassName;
        this.j = constraints;
        this.q = expedited;
    }
}
