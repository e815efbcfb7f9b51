package engine;

/**
 * A search match as locators: its resource's URL, label and range, the text before and after it,
 * the locator of the match and the one of its highlight (null without a range).
 */
public final class ResolvedMatch {
    public final util.ReadingLocation href;
    public final String label;
    public final ranges.MatchRange range;
    public final String before;
    public final String after;
    public final publication.Locator locator;
    public final publication.Locator highlightLocator;

    public ResolvedMatch(util.ReadingLocation href, String label, ranges.MatchRange range, String before, String after,
            publication.Locator locator, publication.Locator highlightLocator) {
        this.href = href;
        this.label = label;
        this.range = range;
        this.before = before;
        this.after = after;
        this.locator = locator;
        this.highlightLocator = highlightLocator;
    }
}
