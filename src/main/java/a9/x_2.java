package a9;

import java.lang.reflect.Field;

/** A field bound to its adapter: b the field, f its adapter, g to skip null reads, h when it is static final. */
public final class x_2 {
    public final Field b;
    public final x8.o_2 f;
    public final boolean g;
    public final boolean h;

    public x_2(Field field, x8.o_2 adapter, boolean skipNull, boolean staticFinal) {
        this.b = field;
        this.f = adapter;
        this.g = skipNull;
        this.h = staticFinal;
    }
}
