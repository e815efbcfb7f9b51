/* Stand-in for the Sentry NDK's native scope (a native library, not served): the calls reach no native side. */
package io.sentry.ndk;

public final class NativeScope {

    private NativeScope() {
    }

    public static void nativeSetTrace(String traceId, String spanId) {
    }

    public static void nativeAddBreadcrumb(String level, String message, String category, String type, String timestamp, String data) {
    }

    public static void nativeRemoveUser() {
    }

    public static void nativeSetUser(String id, String email, String ipAddress, String username) {
    }
}
