package io.sentry.flutter;

import io.sentry.IScope;

/** The sentry_flutter plugin; its companion's helpers are static. */
public final class SentryFlutterPlugin {
    private SentryFlutterPlugin() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** Sets the scope's context [key] to [value], as the Flutter side asks. */
        public static void c(String key, Object value, io.sentry.IScope scope) {
            scope.setContexts(key, value);
        }

        /** The Flutter side of the replay, telling {@code callbacks} of its configuration changes. */
        public static c_2 e(SafeReplayRecorderCallbacks callbacks) {
            return new c_2(callbacks);
        }

        /** Drops an extra value from the scope. */
        public static void b(String key, IScope scope) {
            scope.removeExtra(key);
        }
    }
}
