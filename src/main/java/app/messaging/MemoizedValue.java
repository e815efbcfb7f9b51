package app.messaging;

import java.util.function.Supplier;

/** Supplies its source's value, asked for once and then kept (Guava's Suppliers.memoize). */
public final class MemoizedValue implements Supplier<Object> {
    private Supplier<Object> source;
    private Object value;

    public MemoizedValue(Supplier<Object> source) {
        this.source = source;
    }

    @Override
    public synchronized Object get() {
        if (source != null) {
            value = source.get();
            source = null;
        }
        return value;
    }
}
