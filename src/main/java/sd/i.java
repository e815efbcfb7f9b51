package sd;

import java.util.List;

/**
 * A class read from compiled metadata: [v] its declarations (K its enum entries), [C] the context
 * it is read in (a the resolver components, b the name resolver).
 */
public final class i {
    public final Declarations v;
    public final Context C;

    public i(Declarations declarations, Context context) {
        this.v = declarations;
        this.C = context;
    }

    /** The declarations of a class: K its enum entries. */
    public static final class Declarations {
        public final List K;

        public Declarations(List enumEntries) {
            this.K = enumEntries;
        }
    }

    /** The context a class is read in: a the components (a qd.i), b the name resolver (a bd.g_2). */
    public static final class Context {
        public final Object a;
        public final Object b;

        public Context(Object components, Object nameResolver) {
            this.a = components;
            this.b = nameResolver;
        }
    }
}
