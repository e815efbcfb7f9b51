package app.messaging;

import java.util.function.Supplier;

/** Supplies the instance it was made with, whatever its kind. */
public final class o1_2 implements Supplier<Object> {
    private final Object instance;

    public o1_2(int kind, Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
