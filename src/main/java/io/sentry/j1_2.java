package io.sentry;

public final class j1_2 implements IScopesStorage {

    public static final j1_2 a = new j1_2();

    @Override
    public void close() {}

    @Override
    public IScopes get() {
        return h1_2.b;
    }

    /**
     * Ignores scopes and returns the same token on every call.
     */
    @Override
    public ISentryLifecycleToken a(final IScopes scopes) {
        return i1_2.r;
    }
}
