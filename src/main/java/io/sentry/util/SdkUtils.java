package io.sentry.util;

import java.io.File;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** SDK helpers: the integrations installed, and file removal. */
public final class SdkUtils {
    /** The names of the integrations installed so far. */
    public static final Set<String> INTEGRATIONS = new CopyOnWriteArraySet<>();

    private SdkUtils() {
    }

    /** Records that the integration of the given name is installed. */
    public static void addIntegration(String name) {
        INTEGRATIONS.add(name);
    }

    /** A hint that carries the given object, for the checks that look at its type. */
    public static java.util.Map<String, Object> createWithTypeCheckHint(Object typeCheckHint) {
        java.util.Map<String, Object> hint = new java.util.HashMap<>();
        hint.put("sentry:typeCheckHint", typeCheckHint);
        return hint;
    }

    /** Deletes the file, or the directory with all it holds; gives whether it is gone. */
    public static boolean deleteRecursively(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }
}
