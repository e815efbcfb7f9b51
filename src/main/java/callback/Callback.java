package callback;

/** Told the outcome of a future: onResult its value, onError what ended it. */
public interface Callback {
    void onResult(Object value);

    void onError(Throwable error);
}
