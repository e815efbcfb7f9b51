package config;

/** Options handed to the library session's callback; kind tells which set. */
public final class SessionOptions {
    public final int kind;

    public SessionOptions(int kind) {
        this.kind = kind;
    }
}
