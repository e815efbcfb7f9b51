package util;

/** Takes a value (a Consumer). */
public interface ObjectConsumer {
    void accept(Object value);
}
