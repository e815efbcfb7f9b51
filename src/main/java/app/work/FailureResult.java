package app.work;

import app.json.JsonQueryBase;

/** The shared state of an operation that has not succeeded. */
public final class FailureResult extends JsonQueryBase {

    @Override
    public String toString() {
        return "FAILURE";
    }

    public FailureResult(int value) {
        super(value);
    }
}
