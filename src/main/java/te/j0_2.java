package te;

/** Time fields: hour (0 to 23), hour of the half day (1 to 12), AM or PM, minute, second, nanosecond. */
public final class j0_2 {
    public Integer a;
    public Integer b;
    public h_2 c;
    public Integer d;
    public Integer e;
    public Integer f;
}
