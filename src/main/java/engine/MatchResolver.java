package engine;

/** Turns search matches of publication into locators. */
public final class MatchResolver {
    public final org.readium.r2.shared.publication.Publication publication;

    public MatchResolver(org.readium.r2.shared.publication.Publication publication) {
        this.publication = publication;
    }
}
