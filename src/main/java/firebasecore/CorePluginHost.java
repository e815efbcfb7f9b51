/*
 * Builds a two-level map for an app, with its name at the top and its settings under "options".
 */
package firebasecore;

import java.util.HashMap;
import java.util.Map;

import firebaseapp.AppInstance;
import firebaseapp.AppOptions;

/** firebase_core's plugin: toResponse is what the Dart side gets back for an initialized app. */
public final class CorePluginHost {
    /**
     * Renames the settings to the Dart side's keys: applicationId becomes appId, gcmSenderId
     * becomes messagingSenderId, and gaTrackingId becomes trackingId. gaeProjectId is left out.
     */
    public Map<String, Object> toResponse(AppInstance app) {
        AppOptions options = app.options;
        Map<String, Object> map = new HashMap<>();
        map.put("apiKey", options.apiKey);
        map.put("appId", options.applicationId);
        map.put("messagingSenderId", options.gcmSenderId);
        map.put("projectId", options.projectId);
        map.put("databaseURL", options.databaseUrl);
        map.put("storageBucket", options.storageBucket);
        map.put("trackingId", options.gaTrackingId);
        Map<String, Object> response = new HashMap<>();
        response.put("name", app.name);
        response.put("options", map);
        return response;
    }
}
