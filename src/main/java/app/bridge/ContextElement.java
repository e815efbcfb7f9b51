/*
 * Carries a ConnectionHandle in a coroutine context under one shared static Key, so code running
 * in that context can look the handle up. Lookup, removal and combining all use the Kotlin default
 * element behaviour, so get returns this element only for that Key.
 */
package app.bridge;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContextElement implements CoroutineContext.Element {
    public static final io.sentry.util.ConnectionElementKey Key = new io.sentry.util.ConnectionElementKey();
    public final ConnectionHandle database;

    public ContextElement(ConnectionHandle database) {
        // Throws NullPointerException at construction when no handle is given.
        database.getClass();
        this.database = database;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        // A single element folds by applying operation once, to initial and this.
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return Key;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }
}
