package app.futures;

/** Turns a value into a result still to come. */
public interface AsyncFunction {
    Observable apply(Object value);
}
