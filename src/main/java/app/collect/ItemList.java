/*
 * A read-only list over the array it is given, kept as given rather than copied: get indexes it
 * directly, size is its length, and add or set throw.
 */
package app.collect;

import java.util.AbstractList;

/** A list that does not change once built. */
public class ItemList extends AbstractList {
    private final Object[] elements;

    public ItemList(Object[] elements) {
        this.elements = elements;
    }

    public static ListBuilder builder() {
        return new ListBuilder();
    }

    @Override
    public Object get(int index) {
        return elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}
