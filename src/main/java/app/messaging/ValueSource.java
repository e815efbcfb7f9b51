package app.messaging;

import java.util.function.Supplier;

/** Supplies the part at index of an item. */
public final class ValueSource implements Supplier<Object> {
    public final LazyParts item;
    public final int index;

    public ValueSource(LazyParts item, int index) {
        this.item = item;
        this.index = index;
    }

    @Override
    public Object get() {
        return item.part(index);
    }
}
