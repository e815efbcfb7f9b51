package io.sentry;

import java.io.File;
import java.io.FilenameFilter;

/** Accepts the files that the processor processes. */
public final class r_2 implements FilenameFilter {
    public final t_2 processor;

    public r_2(t_2 processor) {
        this.processor = processor;
    }

    @Override
    public boolean accept(File dir, String name) {
        return processor.isRelevantFileName(name);
    }
}
