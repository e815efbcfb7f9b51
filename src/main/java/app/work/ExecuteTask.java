package app.work;

import app.completion.CompletionHandle;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

/**
 * Runs [block] and completes [handle] with its result or failure (kind 1); once cancelled, the
 * block does not run and the handle is cancelled.
 */
public final class ExecuteTask implements Runnable {
    public final AtomicBoolean cancelled;
    public final CompletionHandle handle;
    public final Function0 block;
    public final int kind;

    public ExecuteTask(AtomicBoolean cancelled, CompletionHandle handle, Function0 block, int kind) {
        this.cancelled = cancelled;
        this.handle = handle;
        this.block = block;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (cancelled.get()) {
            handle.setCancelled();
            return;
        }
        try {
            handle.set(block.invoke());
        } catch (Throwable failure) {
            handle.setException(failure);
        }
    }
}
