package te;

/** Offset fields: whether it is negative, and its hours, minutes and seconds. */
public final class k0_2 {
    public Boolean a;
    public Integer b;
    public Integer c;
    public Integer d;
}
