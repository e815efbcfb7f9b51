package io.sentry;

import java.io.File;
import java.io.FilenameFilter;

/** Accepts the files that the processor processes. */
public final class RelevantFileFilter implements FilenameFilter {
    public final DirectoryProcessor processor;

    public RelevantFileFilter(DirectoryProcessor processor) {
        this.processor = processor;
    }

    @Override
    public boolean accept(File dir, String name) {
        // Only the file name decides whether File.listFiles keeps an entry; the directory argument
        // is ignored and the choice is left to the processor.
        return processor.isRelevantFileName(name);
    }
}
