package se;

/** A date or time computation that left the supported range. */
public final class a_2 extends RuntimeException {
    public a_2(Throwable cause) {
        super(cause);
    }
}
