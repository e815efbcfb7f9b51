/*
 * Holds an app's settings as immutable strings set once by the constructor; none are checked, so
 * any may be null.
 */
package firebaseapp;

/** The settings of a Firebase app. */
public final class AppOptions {
    public final String applicationId;
    public final String apiKey;
    public final String databaseUrl;
    public final String gaTrackingId;
    public final String gcmSenderId;
    public final String storageBucket;
    public final String gaeProjectId;
    public final String projectId;

    /**
     * Every argument is a String and they are positional, so their order must match the fields,
     * from applicationId first to projectId last.
     */
    public AppOptions(String applicationId, String apiKey, String databaseUrl, String gaTrackingId, String gcmSenderId,
            String storageBucket, String gaeProjectId, String projectId) {
        this.applicationId = applicationId;
        this.apiKey = apiKey;
        this.databaseUrl = databaseUrl;
        this.gaTrackingId = gaTrackingId;
        this.gcmSenderId = gcmSenderId;
        this.storageBucket = storageBucket;
        this.gaeProjectId = gaeProjectId;
        this.projectId = projectId;
    }
}
