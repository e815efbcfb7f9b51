package te;

/** Year and month (1 to 12) fields. */
public final class l0_2 {
    public Integer a;
    public Integer b;
}
