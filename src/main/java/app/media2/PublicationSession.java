/*
 * Pairs an opened asset with the publication read from it. The asset must not be null, and
 * MediaSessionBinder.closeSession closes it when the session ends.
 */
package app.media2;

import org.readium.r2.shared.publication.Publication;
import org.readium.r2.shared.util.asset.Asset;

public final class PublicationSession {
    public final Asset asset;
    public final Publication publication;

    public PublicationSession(Asset openedAsset, Publication publication) {
        openedAsset.getClass();
        this.asset = openedAsset;
        this.publication = publication;
    }
}
