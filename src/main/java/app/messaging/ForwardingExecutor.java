package app.messaging;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs callbacks of a media session (target) on the session's application thread, the main
 * thread: at once when already there, else posted to it. kind tells which session it serves.
 */
public final class ForwardingExecutor implements Executor {
    public final int kind;
    public final Object target;

    public ForwardingExecutor(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void execute(Runnable command) {
        Looper main = Looper.getMainLooper();
        if (Looper.myLooper() == main) {
            command.run();
        } else {
            new Handler(main).post(command);
        }
    }
}
