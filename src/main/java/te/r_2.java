package te;

/** The date, time and offset fields of a set of date-time parts. */
public final class r_2 {
    public final h0_2 a = new h0_2();
    public final j0_2 b = new j0_2();
    public final k0_2 c = new k0_2();
}
