package sd;

/** A package of deserialized declarations; b holds its components. */
public final class p_2 {
    public final Components b;

    public p_2(Components components) {
        this.b = components;
    }

    /** The deserialization components, in a. */
    public static final class Components {
        public final Object a;

        public Components(Object components) {
            this.a = components;
        }
    }
}
