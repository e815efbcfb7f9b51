package app.work;

import concurrent.OperationFuture;

/**
 * Holds the future of an operation, along with shared result states.
 */
public final class OperationHolder {
    public final OperationFuture operationState;

    /** Represents the SUCCESS state. */
    public static final SuccessResult SUCCESS = new SuccessResult(4);

    /**
     * Shared FAILURE state, built with the same argument as SUCCESS; both are single instances
     * reused by every holder.
     */
    public static final FailureResult FAILURE = new FailureResult(4);

    public OperationHolder(androidx.lifecycle.LiveValue liveState, OperationFuture operationState) {
        this.operationState = operationState;
    }
}
