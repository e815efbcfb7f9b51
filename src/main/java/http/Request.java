package http;

/** An HTTP request: its URL and method. */
public final class Request {
    public final String url;
    public final String method;

    public Request(String url, String method) {
        this.url = url;
        this.method = method;
    }
}
