package io.sentry;

import java.io.File;
import java.util.Map;

/**
 * Processes the files cached in a directory: the scopes, the logger, the flush timeout, the paths
 * already processed; processFile(file, hint) processes one file.
 */
public abstract class DirectoryProcessor {
    public final IScopes scopes;
    public final ILogger logger;
    public final long flushTimeoutMillis;
    public final ProcessedPaths processed = new ProcessedPaths();

    public DirectoryProcessor(IScopes scopes, ILogger logger, long flushTimeoutMillis) {
        this.scopes = scopes;
        this.logger = logger;
        this.flushTimeoutMillis = flushTimeoutMillis;
    }

    /** Whether a file of this name is one to process. */
    public abstract boolean isRelevantFileName(String fileName);

    public abstract void processFile(File file, Map<String, Object> hint);
}
