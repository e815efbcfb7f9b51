package api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.io.IOException;

import options.NoOptions;
import options.Settings;

/**
 * The client of Google Play services' cloud messaging API (cloud-messaging's Rpc): a request goes to
 * the Play services app; without it the request fails with MISSING_INSTANCEID_SERVICE, and with it
 * with SERVICE_NOT_AVAILABLE, as no Play services connection is made here.
 */
public final class ApiClient {
    public static final String API = "Cloud Messaging.API";

    public final Context context;
    public final String api;
    public final NoOptions options;
    public final Settings settings;

    public ApiClient(Context context, String api, NoOptions options, Settings settings) {
        this.context = context;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }

    public tasks.Task send(Bundle request) {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
        } catch (PackageManager.NameNotFoundException e) {
            return failed(new IOException("MISSING_INSTANCEID_SERVICE"));
        }
        return failed(new IOException("SERVICE_NOT_AVAILABLE"));
    }

    private static tasks.Task failed(Exception error) {
        tasks.TaskResult task = new tasks.TaskResult();
        task.setException(error);
        return task;
    }
}
