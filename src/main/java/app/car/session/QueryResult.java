package app.car.session;

/** The result of a library request, as the session records it for the controller that asked. */
public final class QueryResult {
    public final int resultCode;
    public final Object value;

    public QueryResult(int resultCode, Object value) {
        this.resultCode = resultCode;
        this.value = value;
    }
}
