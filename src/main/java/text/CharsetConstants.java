package text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Charsets the code uses by default. */
public final class CharsetConstants {

    public static final Charset DEFAULT = StandardCharsets.UTF_8;

    private CharsetConstants() {
    }
}
