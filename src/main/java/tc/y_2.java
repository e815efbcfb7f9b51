package tc;

/** A lazily read Java declaration; b is its resolution context. */
public final class y_2 {
    public final Context b;

    public y_2(Context context) {
        this.b = context;
    }

    /** The context of resolving a declaration; s holds its storage. */
    public static final class Context {
        public final Object s;

        public Context(Object storage) {
            this.s = storage;
        }
    }
}
