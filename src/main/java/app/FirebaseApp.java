/*
 * Holds an app's context, application id and sender id, with an atomic deleted flag that
 * checkNotDeleted reads before the app is used.
 */
package app;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

/** A Firebase app: its context and options, until deleted. */
public final class FirebaseApp {
    public final Context context;
    public final String applicationId;
    public final String gcmSenderId;
    public final AtomicBoolean deleted = new AtomicBoolean();

    public FirebaseApp(Context context, String applicationId, String gcmSenderId) {
        this.context = context;
        this.applicationId = applicationId;
        this.gcmSenderId = gcmSenderId;
    }

    /**
     * Throws IllegalStateException once the flag is true and does nothing otherwise; nothing here
     * ever sets it.
     */
    public void checkNotDeleted() {
        if (deleted.get()) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
