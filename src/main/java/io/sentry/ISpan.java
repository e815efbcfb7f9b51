package io.sentry;

/** A timed operation of a transaction. */
public interface ISpan {
    boolean isFinished();

    void finish();
}
