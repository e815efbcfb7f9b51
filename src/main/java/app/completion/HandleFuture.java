/*
 * Makes AbstractFuture's protected set and setException public so CompletionHandle can complete
 * it; each returns false once the future is already done.
 */
package app.completion;

import com.google.common.util.concurrent.AbstractFuture;

/** The future a CompletionHandle completes. */
public final class HandleFuture extends AbstractFuture {
    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable failure) {
        return super.setException(failure);
    }
}
