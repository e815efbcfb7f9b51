package content;

import java.util.List;

/**
 * A publication's content service: what its content iterators read (the manifest, the container
 * of its resources and its other services) and the factories of those iterators.
 */
public final class ContentService {
    public final org.readium.r2.shared.publication.Manifest manifest;
    public final content.io.ReaderSource container;
    public final Object services;
    public final List factories;

    public ContentService(org.readium.r2.shared.publication.Manifest manifest, content.io.ReaderSource container, Object services, List factories) {
        this.manifest = manifest;
        this.container = container;
        this.services = services;
        this.factories = factories;
    }
}
