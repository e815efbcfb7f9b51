package jd;

/** A class literal as an argument. */
public final class s_2 extends g_2 {
    public s_2(q_2 value) {
        super(value.value);
    }
}
