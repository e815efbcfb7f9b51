package app.work;

import app.json.JsonQueryBase;

/** The state of an operation that failed, with its cause. */
public final class ThrowableResult extends JsonQueryBase {
    public final Throwable throwable;

    public ThrowableResult(Throwable throwable) {
        super(4);
        this.throwable = throwable;
    }

    @Override
    public String toString() {
        return "FAILURE (" + throwable.getMessage() + ")";
    }
}
