package app.car.session;

/** The implementation behind a media session. */
public class QueryParams {
}
