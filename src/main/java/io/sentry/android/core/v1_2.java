package io.sentry.android.core;

import android.content.Context;
import android.content.pm.PackageManager;

import app.FirebaseApp;

/** What Firebase Messaging knows of the device (its Metadata): c the Play services version; b an app's sender id. */
public final class v1_2 {
    public final Context context;

    public v1_2(Context context) {
        this.context = context;
    }

    /** The version code of Google Play services, or -1 when it is not installed. */
    public int c() {
        try {
            return context.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    /** The app's sender id: its GCM sender id, else the project number in its application id ("1:number:android:..."). */
    public static String b(FirebaseApp app) {
        if (app.gcmSenderId != null) {
            return app.gcmSenderId;
        }
        String applicationId = app.applicationId;
        if (!applicationId.startsWith("1:")) {
            return applicationId;
        }
        String[] parts = applicationId.split(":");
        if (parts.length < 2) {
            return null;
        }
        return parts[1].isEmpty() ? null : parts[1];
    }
}
