package io.sentry.util;

/** The key under which a coroutine's context holds its database connection. */
public final class ConnectionElementKey implements kotlin.coroutines.CoroutineContext.Key<app.bridge.ContextElement> {
}
