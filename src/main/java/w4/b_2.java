package w4;

/** Tracks window layout through its backend s. */
public class b_2 {
    public final x4.a_2 s;

    public b_2(x4.a_2 backend) {
        this.s = backend;
    }
}
