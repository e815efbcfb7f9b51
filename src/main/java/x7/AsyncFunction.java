package x7;

/** Turns the value of a future into another future. */
public interface AsyncFunction {
    b0 apply(Object input) throws Exception;
}
