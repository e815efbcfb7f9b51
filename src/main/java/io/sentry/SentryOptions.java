/*
 * Holds the SDK's logger, serializer, feedback options, release, environment and DSN. On request
 * it derives the public key, host and organisation id from the DSN, rebuilding the parsed form
 * each time so that it follows the latest setDsn.
 */
package io.sentry;

/** The SDK's settings: its logger and serializer. */
public class SentryOptions {
    private final ILogger logger;
    private final ISerializer serializer;
    private final SentryFeedbackOptions feedbackOptions = new SentryFeedbackOptions();
    private String release;
    /**
     * Starts as production, so events carry an environment even when none is set.
     */
    private String environment = "production";
    private String orgId;

    public SentryOptions(ILogger logger, ISerializer serializer) {
        this.logger = logger;
        this.serializer = serializer;
    }

    public ILogger getLogger() {
        return logger;
    }

    public ISerializer getSerializer() {
        return serializer;
    }

    /** Where events go; null sends none. */
    private String dsn;

    public String getDsn() {
        return dsn;
    }

    public void setDsn(String dsn) {
        this.dsn = dsn;
    }

    public SentryFeedbackOptions getFeedbackOptions() {
        return feedbackOptions;
    }

    /** The DSN taken apart; its public key is [Dsn.b]. */
    public Dsn retrieveParsedDsn() {
        // Parses afresh on every call and throws IllegalArgumentException if the DSN is null,
        // empty or has no public key.
        return new Dsn(dsn);
    }

    public String getRelease() {
        return release;
    }

    public void setRelease(String release) {
        this.release = release;
    }

    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    /** The organisation id: the one set, or the one in the DSN's host ("o123.ingest..." gives "123"). */
    public String getEffectiveOrgId() {
        if (orgId != null) {
            return orgId;
        }
        // With no org id set and a null or empty DSN, this parse throws instead of returning null.
        return retrieveParsedDsn().orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    /** A DSN (scheme://publicKey@host/projectId) taken apart. */
    public static final class Dsn {
        public final String b;
        public final String host;
        public final String orgId;

        Dsn(String dsn) {
            if (dsn == null || dsn.isEmpty()) {
                throw new IllegalArgumentException("The DSN is empty.");
            }
            java.net.URI uri = java.net.URI.create(dsn);
            String userInfo = uri.getUserInfo();
            if (userInfo == null || userInfo.isEmpty()) {
                throw new IllegalArgumentException("Invalid DSN: No public key provided.");
            }
            // Only the part before the first colon is kept: user info pk:secret gives pk.
            this.b = userInfo.split(":", 2)[0];
            this.host = uri.getHost();
            // A host that starts with o, digits and a dot, such as o42.ingest, gives 42; any other
            // host, or none, gives a null orgId.
            java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("^o(\\d+)\\.").matcher(host == null ? "" : host);
            this.orgId = matcher.find() ? matcher.group(1) : null;
        }
    }
}
