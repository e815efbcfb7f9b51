package te;

/** Date fields: year and month, day of the month, ISO day of the week (1 Monday) and day of the year. */
public final class h0_2 {
    public final l0_2 a = new l0_2();
    public Integer b;
    public Integer c;
    public Integer d;
}
