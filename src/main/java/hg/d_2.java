package hg;

/** Listens to the input a navigator's view receives; each method says whether it consumed it. */
public interface d_2 {
    boolean c(i tap);

    boolean b(c_2 drag);

    boolean a(g_2 key);
}
