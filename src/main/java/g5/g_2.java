package g5;

/** Told when the constraints of a piece of work change state. */
public interface g_2 {
    void a(k5.o_2 spec, Object state);
}
