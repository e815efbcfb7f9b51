/*
 * JsonQueryBase subclass that passes its int to super and whose toString always returns SUCCESS.
 */
package app.work;

import app.json.JsonQueryBase;

public final class SuccessResult extends JsonQueryBase {

    @Override
    public String toString() {
        return "SUCCESS";
    }

    public SuccessResult(int value) {
        super(value);
    }
}
