package io.sentry;

/** The SDK's entry: c is the configuration that sets only the DSN. */
public final class Sentry {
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
