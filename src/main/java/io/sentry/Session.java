package io.sentry;

/** A session of the app's use, with its state. */
public final class Session {
    /** The states a session ends in. */
    public enum State {
        Ok,
        Exited,
        Crashed,
        Abnormal
    }

    private State status = State.Ok;
    private int errorCount;

    public State getStatus() {
        return status;
    }

    public int errorCount() {
        return errorCount;
    }

    /** Sets the state; an error also counts one more error. */
    public synchronized void update(State state, boolean addErrorsCount) {
        if (state != null) {
            status = state;
        }
        if (addErrorsCount) {
            errorCount++;
        }
    }
}
