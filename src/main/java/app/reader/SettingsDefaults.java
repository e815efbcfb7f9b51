/*
 * Holds six nullable fallbacks, set once in the constructor and never reassigned. ReaderSettings
 * builds one with all six null by default.
 */
package app.reader;

import org.readium.r2.navigator.preferences.ReadingProgression;

/** The values the EPUB reader takes where the preferences leave a setting unset (null: none). */
public final class SettingsDefaults {
    public final Double fontSize;
    public final Double lineHeight;
    public final Double pageMargins;
    public final Boolean publisherStyles;
    public final ReadingProgression readingProgression;
    public final Boolean scroll;

    /**
     * The arguments follow the field order. Boxed types let each one be null, so a caller can
     * leave any single default unset.
     */
    public SettingsDefaults(Double fontSize, Double lineHeight, Double pageMargins, Boolean publisherStyles,
            ReadingProgression readingProgression, Boolean scroll) {
        this.fontSize = fontSize;
        this.lineHeight = lineHeight;
        this.pageMargins = pageMargins;
        this.publisherStyles = publisherStyles;
        this.readingProgression = readingProgression;
        this.scroll = scroll;
    }
}
