package io.sentry;

import java.io.File;
import java.util.Map;

/**
 * Processes the files cached in a directory: a the scopes, b the logger, c the flush timeout,
 * d the paths already processed; b(file, hint) processes one file.
 */
public abstract class t_2 {
    public final IScopes a;
    public final ILogger b;
    public final long c;
    public final a4_2 d = new a4_2();

    public t_2(IScopes scopes, ILogger logger, long flushTimeoutMillis) {
        this.a = scopes;
        this.b = logger;
        this.c = flushTimeoutMillis;
    }

    /** Whether a file of this name is one to process. */
    public abstract boolean isRelevantFileName(String fileName);

    public abstract void b(File file, Map<String, Object> hint);
}
