/*
 * A mutable box whose public, non-final field anyone can reassign.
 */
package holder;

/** Holds a value. */
public final class ValueHolder {
    public Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
