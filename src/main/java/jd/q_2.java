package jd;

/** The class a class literal names. */
public final class q_2 {
    public final f_2 value;

    public q_2(f_2 value) {
        this.value = value;
    }
}
