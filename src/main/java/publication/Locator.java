package publication;

/**
 * A position in a publication, as the navigators' locator callbacks read it: the resource's href,
 * the locations in it and the text around it. Every og.Locator is one.
 */
public abstract class Locator {
    public final yg.Url href;
    public final og.Locations locations;
    public final LocatorText text;

    protected Locator(yg.Url href, og.Locations locations, LocatorText text) {
        this.href = href;
        this.locations = locations;
        this.text = text;
    }

    /**
     * A copy of locator with its locations and text replaced; each set bit of kept keeps that part
     * of the original (1 href, 2 media type, 4 title, 8 locations, 16 text).
     */
    public static Locator copy(Locator locator, yg.Url href, jh.MediaType mediaType, og.Locations locations, LocatorText text, int kept) {
        og.LocatorText newText = text == null || text instanceof og.LocatorText ? (og.LocatorText) text : new og.LocatorText(text.before, text.highlight, text.after);
        return og.Locator.b((og.Locator) locator, href, mediaType, locations, newText, kept);
    }
}
