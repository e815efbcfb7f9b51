package network;

/** The request a loader is working on; null before it has one. */
public final class RequestState {
    public http.Request request;
}
