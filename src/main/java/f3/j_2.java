package f3;

import androidx.media3.common.Format;
import androidx.media3.extractor.text.SubtitleParser;

/**
 * Makes subtitle parsers: c tells whether a format is supported, p how its cues replace earlier
 * ones, b makes the parser. It serves as media3's SubtitleParser.Factory.
 */
public interface j_2 extends SubtitleParser.Factory {
    int p(Format format);

    boolean c(Format format);

    SubtitleParser b(Format format);

    @Override
    default boolean supportsFormat(Format format) {
        return c(format);
    }

    @Override
    default int getCueReplacementBehavior(Format format) {
        return p(format);
    }

    @Override
    default SubtitleParser create(Format format) {
        return b(format);
    }
}
