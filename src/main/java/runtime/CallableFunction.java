package runtime;

/** A function that a reference resolved to. */
public interface CallableFunction {
}
