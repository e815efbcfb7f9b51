package services;

/** A publication service that keeps the manifest in a store. */
public final class ManifestService {
    public final org.readium.r2.shared.publication.Manifest manifest;
    public final store.ContentStore store;

    public ManifestService(org.readium.r2.shared.publication.Manifest manifest, store.ContentStore store) {
        this.manifest = manifest;
        this.store = store;
    }
}
