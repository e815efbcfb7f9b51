package d2;

import android.net.Uri;

/** Parses what a stream loaded from uri holds. */
public interface q_2 {
    Object c(Uri uri, j1.k_2 input) throws e1.ParserException;
}
