package app.fetch.errors;

import resource.Resource;
import source.ContentSource;

public final class StreamBackedResource extends OpenedResource {
    public final Resource source;
    public final ContentSource stream;

    /**
     * Both arguments must be non-null.
     */
    public StreamBackedResource(Resource source, ContentSource stream) {
        super();
        source.getClass();
        stream.getClass();
        this.source = source;
        this.stream = stream;
    }

    /**
     * Closes only the stream. The source resource is left open.
     */
    @Override
    public final void close() {
        this.stream.close();
    }

    @Override
    public final Resource getSource() {
        return this.source;
    }
}
