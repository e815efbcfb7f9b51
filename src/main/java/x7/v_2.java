package x7;

/** Told how a future ended: c with its value, s with its failure. */
public interface v_2 {
    void c(Object value);

    void s(Throwable failure);
}
