package app.concurrent;

import com.google.common.util.concurrent.AbstractFuture;

/** A result that is there from the start. */
public final class ImmediateResult extends AbstractFuture implements Observable {
    public ImmediateResult(Object value) {
        set(value);
    }
}
