package jd;

/** An annotation as an argument: [a] is the annotation. */
public final class a_2 extends g_2 {
    public a_2(hc.b_2 annotation) {
        super(annotation);
    }
}
