package a9;

/**
 * Matching rule depends on kind: 0 needs the exact class in type, 1 accepts type or any subclass, any
 * other value compares whole type tokens.
 */
public final class SingleTypeAdapterFactory implements x8.p_2 {
    public final int kind;
    public final Object type;
    public final x8.o_2 adapter;

    public SingleTypeAdapterFactory(Object type, x8.o_2 adapter, int kind) {
        this.kind = kind;
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    public final x8.o_2 create(x8.d_2 gson, e9.a_2 typeToken) {
        switch (this.kind) {
            case 0:
                // Reference comparison, so subclasses of type never match here.
                return typeToken.a == ((Class) this.type) ? this.adapter : null;
            case 1:
                Class cls = typeToken.a;
                // The matched class is handed to TypeHierarchyAdapter instead of returning adapter directly.
                return !((Class) this.type).isAssignableFrom(cls) ? null : new TypeHierarchyAdapter(this, cls);
            default:
                // With any other kind, type must be an e9.a_2 or this cast throws.
                return typeToken.equals((e9.a_2) this.type) ? this.adapter : null;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "Factory[type=" + ((Class) this.type).getName() + ",adapter=" + this.adapter + "]";
            case 1:
                return "Factory[typeHierarchy=" + ((Class) this.type).getName() + ",adapter=" + this.adapter + "]";
            default:
                return super.toString();
        }
    }
}
