/*
 * Opened resource backed by a FileHandle: it reports the ContentSource it came from, and closing
 * it closes the file handle. Both constructor arguments must be non-null, or NullPointerException
 * is thrown.
 */
package app.fetch.errors;

import data.FileHandle;
import app.sources.ContentSource;

public final class FileBackedResource extends OpenedResource {
    public final ContentSource source;
    public final FileHandle file;

    public FileBackedResource(ContentSource source, FileHandle file) {
        super();
        source.getClass();
        file.getClass();
        this.source = source;
        this.file = file;
    }

    @Override
    public final void close() {
        this.file.close();
    }

    @Override
    public final ContentSource getSource() {
        return this.source;
    }
}
