package app.car.session;

/** The answer to a library request: a result code (0 for success) and the value it gives. */
public final class LibraryResult {
    public final int resultCode;
    public final Object value;

    public LibraryResult(int resultCode, Object value) {
        this.resultCode = resultCode;
        this.value = value;
    }

    public static LibraryResult ofItem(Object value) {
        return new LibraryResult(0, value);
    }

    public static LibraryResult ofError(int resultCode) {
        return new LibraryResult(resultCode, null);
    }
}
