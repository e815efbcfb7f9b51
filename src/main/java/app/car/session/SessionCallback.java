/*
 * Creates a session reply from a request handler and a query key.
 */
package app.car.session;

public interface SessionCallback {
  Object createSession(SessionRequestHandler queryParams, QueryKey queryKey, int value);
}
