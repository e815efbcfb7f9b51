/*
 * Records file paths in a synchronized set so threads can check and add concurrently; adding a
 * path twice keeps one copy.
 */
package io.sentry;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The paths of the files already processed. */
public final class ProcessedPaths {
    private final Set<String> paths = Collections.synchronizedSet(new HashSet<>());

    public boolean contains(String path) {
        return paths.contains(path);
    }

    public void add(String path) {
        paths.add(path);
    }
}
