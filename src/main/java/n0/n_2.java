package n0;

/** A suspending action on a collector and a failure cause; the third argument is the caller's continuation. */
public interface n_2 extends qb.n_2 {
}
