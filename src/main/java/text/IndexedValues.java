/*
 * Holds a list and reads its elements by position; valueAt unboxes index, so a null index throws.
 */
package text;

import java.util.List;

/** Values by index. */
public final class IndexedValues {
    public final List<Object> values;

    public IndexedValues(List<Object> values) {
        this.values = values;
    }

    public Object valueAt(Integer index) {
        return values.get(index);
    }
}
