package app.holder;

import android.os.Bundle;

/** Where a browser's custom action or search result goes: a result, or an error. */
public final class BrowserResultSender extends ResultSender {
    private final androidx.media.MediaBrowserServiceCompat.Result result;

    public BrowserResultSender(androidx.media.MediaBrowserServiceCompat.Result result) {
        super(result);
        this.result = result;
    }

    public void sendError() {
        result.sendError(Bundle.EMPTY);
    }
}
