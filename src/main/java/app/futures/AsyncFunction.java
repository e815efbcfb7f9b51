package app.futures;

/** Turns a value into a result still to come. */
public interface Sink {
    Observable apply(Object value);
}
