/*
 * Wraps an IOException as a BaseFailure with a fixed message and kind 0. It keeps the wrapper in
 * its own field, and getCause returns that same object that also sits in cause.
 */
package app.content;

import java.io.IOException;

import util.ErrorDetail;
import shared.WrappedThrowable;

public final class IoFailure extends BaseFailure {
    public final WrappedThrowable wrappedCause;

    public IoFailure(IOException exception) {
        this(new WrappedThrowable(exception));
    }

    private IoFailure(WrappedThrowable wrappedCause) {
        super("An IO error occurred.", wrappedCause, 0);
        this.wrappedCause = wrappedCause;
    }

    @Override
    public final ErrorDetail getCause() {
        return this.wrappedCause;
    }
}
