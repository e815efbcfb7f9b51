package app.car.session;

/** The implementation behind a media session. */
public class QueryParams {
    /** The session's callback. */
    public CallbackType callback;

    /** The controller the session's callback is to see for [key]: the controller itself. */
    public QueryKey initialize(QueryKey key) {
        return key;
    }
}
