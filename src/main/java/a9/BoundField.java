package a9;

import java.lang.reflect.Field;

/** A field bound to its adapter: the field, its adapter, whether to skip null reads, and whether it is static final. */
public final class BoundField {
    public final Field field;
    public final x8.o_2 adapter;
    public final boolean skipNull;
    public final boolean staticFinal;

    public BoundField(Field field, x8.o_2 adapter, boolean skipNull, boolean staticFinal) {
        this.field = field;
        this.adapter = adapter;
        this.skipNull = skipNull;
        this.staticFinal = staticFinal;
    }
}
