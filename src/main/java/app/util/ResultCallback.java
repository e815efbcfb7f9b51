package app.util;

import java.util.concurrent.Future;

/** Run when [result] completes: a cancelled result cancels the [source] it waits on (kind 1). */
public final class ResultCallback implements Runnable {
    public final Future result;
    public final Future source;
    public final int kind;

    public ResultCallback(Future result, Future source, int kind) {
        this.result = result;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (result.isCancelled()) {
            source.cancel(false);
        }
    }
}
