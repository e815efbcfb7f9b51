package g2;

import java.util.concurrent.Executor;

/** Executors by kind; kind 2 runs each command at once on the calling thread. */
public final class b_2 implements Executor {
    private final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
