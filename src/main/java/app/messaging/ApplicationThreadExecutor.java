/*
 * Runs each command on the session's application looper, or on the main looper when the session
 * has none.
 */
package app.messaging;

import android.os.Handler;
import android.os.Looper;

import app.car.session.QueryExecutor;

/** Runs a session's reply handlers on the session's application thread (kind 5). */
public final class ApplicationThreadExecutor implements java.util.concurrent.Executor {
    public final int kind;
    public final QueryExecutor session;

    public ApplicationThreadExecutor(int kind, QueryExecutor session) {
        this.kind = kind;
        this.session = session;
    }

    @Override
    public void execute(Runnable command) {
        Looper looper = session.appLooper == null ? Looper.getMainLooper() : session.appLooper.looper;
        // On that looper the command runs at once, inside execute. From any other thread it is
        // queued behind the messages already waiting on that looper.
        if (Looper.myLooper() == looper) {
            command.run();
        } else {
            new Handler(looper).post(command);
        }
    }
}
