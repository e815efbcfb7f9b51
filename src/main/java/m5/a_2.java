package m5;

import java.util.concurrent.Executor;

/** Runs background work's callbacks; d runs them on the main thread. */
public class a_2 {
    public final Executor d;

    public a_2(Executor mainThreadExecutor) {
        this.d = mainThreadExecutor;
    }
}
