package app.bridge;

import kotlin.jvm.functions.Function2;

/**
 * Context element that carries one database handle, always registered under the shared Key, so
 * lookups by Key yield this instance.
 */
public final class ContextElement implements gb.f_2 {
    public static final io.sentry.util.i Key = new io.sentry.util.i();
    public final ConnectionHandle database;

    public ContextElement(ConnectionHandle database) {
        // Rejects a null handle here with a NullPointerException, not at first use.
        database.getClass();
        this.database = database;
    }

    @Override
    public final gb.h_2 M(gb.g_2 key) {
        return kf.b_2.I(this, key);
    }

    @Override
    public final gb.f_2 Q(gb.g_2 key) {
        return kf.b_2.n(this, key);
    }

    @Override
    public final Object V(Object initial, Function2 operation) {
        // Folding visits only this element, applying the operation once to the initial value and
        // this.
        return operation.invoke(initial, this);
    }

    @Override
    public final gb.g_2 getKey() {
        return Key;
    }

    @Override
    public final gb.h_2 x(gb.h_2 context) {
        return kf.b_2.N(this, context);
    }
}
