package util;

/** A language, by its BCP 47 code. */
public final class LanguageCode {
    public final String code;

    public LanguageCode(String code) {
        this.code = code;
    }
}
