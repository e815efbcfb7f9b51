package paging;

import android.os.Bundle;

import app.car.session.QueryKey;
import app.holder.BrowserResultSender;
import app.holder.CallerInfo;

/** A browser's search request that waits for its results: who asked, the query, its extras, and where the results go. */
public final class PendingEntry {
    public final QueryKey controller;
    public final CallerInfo caller;
    public final String query;
    public final Bundle extras;
    public final BrowserResultSender result;

    public PendingEntry(QueryKey controller, CallerInfo caller, String query, Bundle extras, BrowserResultSender result) {
        this.controller = controller;
        this.caller = caller;
        this.query = query;
        this.extras = extras;
        this.result = result;
    }
}
