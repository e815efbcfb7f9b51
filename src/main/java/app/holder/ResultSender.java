package app.holder;

/** Where a browser request's result goes (the platform's MediaBrowserServiceCompat.Result). */
public class ResultSender {
    private final androidx.media.MediaBrowserServiceCompat.Result result;

    public ResultSender(androidx.media.MediaBrowserServiceCompat.Result result) {
        this.result = result;
    }

    @SuppressWarnings("unchecked")
    public void sendResult(Object value) {
        result.sendResult(value);
    }
}
