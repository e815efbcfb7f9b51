/*
 * Runs as a task that waits on a library operation's future and logs, under the
 * MediaLibrarySessionImpl tag, when the value is not a LibraryResult or when getting it throws.
 */
package app.car.session;

import android.util.Log;

import java.util.concurrent.Future;

/** Once a library result is there, checks it (kind 0): a result that is no LibraryResult is logged. */
public final class SessionReplyHandler implements Runnable {
    public final QueryExecutor session;
    public final Future result;
    public final QueryKey controller;
    public final int kind;

    public SessionReplyHandler(QueryExecutor session, Future result, QueryKey controller, int kind) {
        this.session = session;
        this.result = result;
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            // get blocks the running thread until the future is done; a failed, cancelled or
            // interrupted wait throws and ends in the catch below.
            Object value = result.get();
            // A null value also fails instanceof and is logged.
            if (!(value instanceof LibraryResult)) {
                Log.e("MediaLibrarySessionImpl", "Library result is not a LibraryResult: " + value);
            }
        } catch (Exception e) {
            Log.e("MediaLibrarySessionImpl", "Library operation failed", e);
        }
    }
}
