package app.log;

import kotlin.NoWhenBranchMatchedException;

/** Failure of a branch over states that met a state it does not know. */
public final class UnexpectedState {
    private UnexpectedState() {
    }

    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }
}
