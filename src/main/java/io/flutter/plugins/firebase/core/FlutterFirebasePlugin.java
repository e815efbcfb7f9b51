package io.flutter.plugins.firebase.core;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** What firebase_core's plugins share: the custom auth domain per app name, and the pool their work runs on. */
public final class FlutterFirebasePlugin {
    public static final Map<String, String> customAuthDomain = new HashMap<>();
    public static final ExecutorService cachedThreadPool = Executors.newCachedThreadPool();

    private FlutterFirebasePlugin() {
    }
}
