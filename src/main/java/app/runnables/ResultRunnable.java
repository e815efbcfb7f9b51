package app.runnables;

/** A task that hands on a result when it runs. */
public abstract class ResultRunnable implements Runnable {
}
