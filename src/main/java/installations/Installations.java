/*
 * Returns the installation id as an already completed task. The id is generated and saved only
 * when the preferences hold none, so later calls read the same value.
 */
package installations;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;


/** The app installation's id (FirebaseInstallations): made once and kept in the app's preferences. */
public final class Installations implements InstallationsApi {
    public final Context context;

    public Installations(Context context) {
        this.context = context;
    }

    @Override
    public synchronized tasks.Task getId() {
        SharedPreferences preferences = context.getSharedPreferences("PersistedInstallation", Context.MODE_PRIVATE);
        String id = preferences.getString("Fid", null);
        if (id == null) {
            // A random UUID with its dashes removed: 32 hex characters.
            id = UUID.randomUUID().toString().replace("-", "");
            // apply writes in the background; synchronized stops a concurrent call on this
            // instance from creating a second id meanwhile.
            preferences.edit().putString("Fid", id).apply();
        }
        tasks.TaskResult task = new tasks.TaskResult();
        task.setResult(id);
        return task;
    }
}
