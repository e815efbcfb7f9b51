package ng;

/** A suspending transform of two values; the third argument is the caller's continuation. */
public interface a_2 extends qb.n_2 {
}
