package app.text;

import java.util.Locale;

import app.locale.Language;

/** Questions about languages that the reader's layout depends on. */
public final class Languages {
    private Languages() {
    }

    /** Chinese, Japanese and Korean, whatever their region or script. */
    public static boolean isCjk(Language language) {
        String primary = language.tag.split("[-_]", 2)[0].toLowerCase(Locale.ROOT);
        return primary.equals("zh") || primary.equals("ja") || primary.equals("ko");
    }
}
