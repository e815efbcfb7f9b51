package app.concurrent;

/** Turns a value into a result still to come. */
public interface ObservableFunction {
    Observable apply(Object value);
}
