package app.concurrent;

import com.google.common.util.concurrent.AbstractFuture;

/** A result set once, by whoever holds it. */
public final class SettableResult extends AbstractFuture implements Observable {
    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable failure) {
        return super.setException(failure);
    }
}
