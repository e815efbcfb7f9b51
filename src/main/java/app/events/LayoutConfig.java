/*
 * Holds the three settings an EPUB is laid out with and compares them as a value. Two layouts are
 * equal when language, stylesheet mode and page direction all match, and hashCode covers the same
 * three fields.
 */
package app.events;

import java.util.Objects;

import app.locale.Language;
import org.readium.r2.navigator.preferences.ReadingProgression;

/** The layout an EPUB is shown with: its language, its stylesheets and its page direction. */
public final class LayoutConfig {
    public final Language language;
    public final LayoutMode stylesheets;
    public final ReadingProgression readingProgression;

    public LayoutConfig(Language language, LayoutMode stylesheets, ReadingProgression readingProgression) {
        this.language = language;
        this.stylesheets = stylesheets;
        this.readingProgression = readingProgression;
    }

    public boolean equals(Object other) {
        if (!(other instanceof LayoutConfig)) {
            return false;
        }
        LayoutConfig layout = (LayoutConfig) other;
        // Language goes through Objects.equals, so two null languages are equal; the two enums are
        // compared by identity, which is enough since each constant has one instance.
        return Objects.equals(language, layout.language) && stylesheets == layout.stylesheets
                && readingProgression == layout.readingProgression;
    }

    /**
     * Hashes exactly the fields equals compares, so equal layouts always give equal hashes and can
     * key hash maps.
     */
    public int hashCode() {
        return Objects.hash(language, stylesheets, readingProgression);
    }

    public String toString() {
        return "Layout(language=" + language + ", stylesheets=" + stylesheets + ", readingProgression=" + readingProgression + ')';
    }
}
