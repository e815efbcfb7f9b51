package app.errors;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** A value computed by its initializer on first use, once, under a lock: Kotlin's lazy. */
public class LazyValue implements Lazy {
    private final Lazy value;

    public LazyValue(Function0 initializer) {
        this.value = LazyKt.lazy(initializer);
    }

    @Override
    public Object getValue() {
        return value.getValue();
    }

    @Override
    public boolean isInitialized() {
        return value.isInitialized();
    }
}
