package jd;

/** An argument that could not be read: [a] says why. */
public final class j_2 extends g_2 {
    public j_2(String message) {
        super(message);
    }
}
