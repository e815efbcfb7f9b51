package firebasecore;

/** The Firebase settings the Dart side sends to initialize an app. */
public final class FirebaseOptionsMessage {
    public String apiKey;
    public String appId;
    public String messagingSenderId;
    public String projectId;
    public String authDomain;
    public String databaseUrl;
    public String storageBucket;
    public String trackingId;
}
