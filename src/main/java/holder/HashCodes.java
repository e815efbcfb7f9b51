package holder;

/** Hash codes of primitive values. */
public final class HashCodes {

    private HashCodes() {
    }

    public static int ofLong(long value) {
        return (int) (value ^ (value >>> 32));
    }
}
