package lc;

/** Where a declaration comes from. */
public interface a_2 {
}
