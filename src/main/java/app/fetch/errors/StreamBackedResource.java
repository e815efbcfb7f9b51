/*
 * Opened resource backed by a shared.Resource stream: it reports its ContentSource, and closing it
 * closes the stream. Both constructor arguments must be non-null, or NullPointerException is
 * thrown.
 */
package app.fetch.errors;

import app.sources.ContentSource;

public final class StreamBackedResource extends OpenedResource {
    public final ContentSource source;
    public final shared.Resource stream;

    public StreamBackedResource(ContentSource source, shared.Resource stream) {
        super();
        source.getClass();
        stream.getClass();
        this.source = source;
        this.stream = stream;
    }

    @Override
    public final void close() {
        this.stream.close();
    }

    @Override
    public final ContentSource getSource() {
        return this.source;
    }
}
