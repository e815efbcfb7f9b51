/*
 * Signals malformed JSON as an IOException carrying the given message.
 */
package f9;

import java.io.IOException;

/** Malformed JSON. */
public final class c_2 extends IOException {
    public c_2(String message) {
        super(message);
    }
}
