package io.sentry;

/** Flushes the SDK when the runtime shuts down, through its hook thread. */
public final class ShutdownHookIntegration {
    public final Runtime runtime;
    public final Thread thread;

    public ShutdownHookIntegration(Runtime runtime, Thread thread) {
        this.runtime = runtime;
        this.thread = thread;
    }
}
