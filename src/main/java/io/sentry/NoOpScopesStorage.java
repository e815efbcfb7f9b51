/*
 * Stateless scope storage that ignores any scopes passed in and always returns the shared no-op
 * scopes and no-op lifecycle token.
 */
package io.sentry;

public final class NoOpScopesStorage implements IScopesStorage {

    public static final NoOpScopesStorage INSTANCE = new NoOpScopesStorage();

    @Override
    public void close() {}

    @Override
    public IScopes get() {
        return NoOpScopes.INSTANCE;
    }

    @Override
    public ISentryLifecycleToken a(final IScopes scopes) {
        return NoOpLifecycleToken.INSTANCE;
    }
}
