package io.sentry;

/**
 * The SDK's entry: c is the configuration that sets only the DSN; the current scopes are no-op ones
 * until the SDK is initialised.
 */
public final class Sentry {
    static volatile SentryOptions options = new SentryOptions(null, null);
    private static volatile IScopes currentScopes = NoOpScopes.INSTANCE;

    public static IScopes getCurrentScopes() {
        return currentScopes;
    }

    private Sentry() {
    }

    public static void c(String dsn, SentryOptions options) {
        options.setDsn(dsn);
    }

    /** Sets up the options before the SDK starts. */
    public interface OptionsConfiguration {
        void configure(SentryOptions options);
    }
}
