package app.futures;

import app.concurrent.ImmediateResult;

/** Makes results that are there from the start. */
public final class ResultFactory {
    private ResultFactory() {
    }

    public static ImmediateResult immediateResult(Object value) {
        return new ImmediateResult(value);
    }
}
