package app.locale;

/** A language, by its BCP 47 tag (for example "en" or "zh-Hant"). */
public final class Language {
    public final String tag;

    public Language(String tag) {
        this.tag = tag;
    }

    /** The locale of the tag. */
    public java.util.Locale getLocale() {
        return java.util.Locale.forLanguageTag(tag);
    }

    public boolean equals(Object other) {
        return other instanceof Language && ((Language) other).tag.equals(tag);
    }

    public int hashCode() {
        return tag.hashCode();
    }

    public String toString() {
        return "Language(" + tag + ")";
    }
}
