package app.car.session;

/**
 * A library call's result: a the result code, 0 for success, and c its value; as it is sent, also
 * the completion time [b], the value type [d] (1 none, 2 an item, 3 an item list, 4 an error), the
 * request's parameters [e] and the error [f]. The static fields are its bundle keys.
 */
public final class LibraryCallResult extends s3.s_2 {
    public static final String g = "0";
    public static final String h = "1";
    public static final String i_2 = "2";
    public static final String j = "3";
    public static final String k = "4";
    public static final String l = "5";

    public final long b;
    public final int d;
    public final LibraryParams e;
    public final SessionRequestError f;

    public LibraryCallResult(int resultCode, Object value) {
        this(resultCode, android.os.SystemClock.elapsedRealtime(), value,
                value == null ? 1 : value instanceof java.util.List ? 3 : 2, null, null);
    }

    public LibraryCallResult(int resultCode, long completionTimeMs, Object value, int valueType, LibraryParams params, SessionRequestError error) {
        super(resultCode, value);
        this.b = completionTimeMs;
        this.d = valueType;
        this.e = params;
        this.f = error;
    }
}
