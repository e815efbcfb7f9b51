package h1;

/** Takes a value. */
public interface j_2<T> {
    void accept(T value);
}
