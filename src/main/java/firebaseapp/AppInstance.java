/*
 * Creates app instances and registers them in a process-wide map so that each name is initialized
 * once. A second initialize with the same name throws IllegalStateException.
 */
package firebaseapp;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** A Firebase app: its name and settings. Apps are kept by name; a name is used once. */
public final class AppInstance {
    /**
     * Locked by initialize, so two concurrent calls cannot both register one name.
     */
    private static final Map<String, AppInstance> INSTANCES = new HashMap<>();

    public final Context context;
    public final String name;
    public final AppOptions options;

    private AppInstance(Context context, String name, AppOptions options) {
        this.context = context;
        this.name = name;
        this.options = options;
    }

    public static AppInstance initialize(Context context, String name, AppOptions options) {
        synchronized (INSTANCES) {
            if (INSTANCES.containsKey(name)) {
                throw new IllegalStateException("FirebaseApp name " + name + " already exists!");
            }
            // Prefers the application context, falling back to the given context when that is
            // null.
            AppInstance app = new AppInstance(context.getApplicationContext() != null ? context.getApplicationContext() : context,
                    name, options);
            INSTANCES.put(name, app);
            return app;
        }
    }
}
