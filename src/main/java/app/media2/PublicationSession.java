package app.media2;

import assets.OpenedAsset;
import publication.Publication;

/**
 * Pairs an opened asset with its publication. The asset must be non-null; it is what closeSession
 * closes.
 */
public final class PublicationSession {
    public final OpenedAsset asset;
    public final Publication publication;

    public PublicationSession(OpenedAsset openedAsset, Publication publication) {
        openedAsset.getClass();
        this.asset = openedAsset;
        this.publication = publication;
    }
}
