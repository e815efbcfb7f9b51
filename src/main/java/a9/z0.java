package a9;

/**
 * Matching rule depends on r: 0 needs the exact class in s, 1 accepts s or any subclass, any other
 * value compares whole type tokens.
 */
public final class z0 implements x8.p_2 {
    public final int r;
    public final Object s;
    public final x8.o_2 t;

    public z0(Object value, x8.o_2 adapter, int kind) {
        this.r = kind;
        this.s = value;
        this.t = adapter;
    }

    @Override
    public final x8.o_2 create(x8.d_2 gson, e9.a_2 typeToken) {
        switch (this.r) {
            case 0:
                // Reference comparison, so subclasses of s never match here.
                return typeToken.a == ((Class) this.s) ? this.t : null;
            case 1:
                Class cls = typeToken.a;
                // The matched class is handed to c_2 instead of returning t directly.
                return !((Class) this.s).isAssignableFrom(cls) ? null : new c_2(this, cls);
            default:
                // With any other r, s must be an e9.a_2 or this cast throws.
                return typeToken.equals((e9.a_2) this.s) ? this.t : null;
        }
    }

    @Override
    public final String toString() {
        switch (this.r) {
            case 0:
                return "Factory[type=" + ((Class) this.s).getName() + ",adapter=" + this.t + "]";
            case 1:
                return "Factory[typeHierarchy=" + ((Class) this.s).getName() + ",adapter=" + this.t + "]";
            default:
                return super.toString();
        }
    }
}
