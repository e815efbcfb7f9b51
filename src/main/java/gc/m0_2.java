package gc;

/** Resolves the type parameters in scope. */
public interface m0_2 {
}
