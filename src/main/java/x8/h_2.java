package x8;

/** A failure to read or write JSON. */
public final class h_2 extends RuntimeException {
    public h_2(String message) {
        super(message);
    }
}
