package rb;

/** A boolean that a lambda and its caller share. */
public final class q_2 {
    public boolean r;
}
