package app.car.session;

/** Identifies a controller connected to a media session. */
public class QueryKey {
}
