package x7;

/** Told how a future ended: c with its value, s with its failure. */
public interface FutureCallback {
    void c(Object value);

    void s(Throwable failure);
}
