package publication;

/** A link of a publication: every Readium Link is one. */
public interface PublicationLink {
    /** The URL link points to, resolved against base when that is an absolute URL. */
    static yg.Url resolveUrl(PublicationLink link, yg.Url base, int defaults) {
        return org.readium.r2.shared.publication.Link.c((org.readium.r2.shared.publication.Link) link, base, defaults);
    }
}
