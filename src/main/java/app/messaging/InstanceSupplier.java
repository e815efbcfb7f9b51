package app.messaging;

import java.util.function.Supplier;

/** Supplies the instance it was made with, whatever its kind. */
public final class InstanceSupplier implements Supplier<Object> {
    private final Object instance;

    public InstanceSupplier(int kind, Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
