package qb;

/** A suspending function of two values; the third argument is the caller's continuation. */
public interface n_2 {
    Object f(Object first, Object second, Object continuation);
}
