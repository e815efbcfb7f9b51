package paging;

import android.os.Bundle;

import app.car.session.QueryKey;
import app.holder.BrowserResultSender;

/** A browser's search request that waits for its results: who asked (its caller is the controller's), the query, its extras, and where the results go. */
public final class PendingEntry {
    public final QueryKey controller;
    public final String query;
    public final Bundle extras;
    public final BrowserResultSender result;

    public PendingEntry(QueryKey controller, String query, Bundle extras, BrowserResultSender result) {
        this.controller = controller;
        this.query = query;
        this.extras = extras;
        this.result = result;
    }
}
