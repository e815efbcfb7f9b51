package app.messaging;

import android.net.Uri;

/** A media item of an ad group; its preferences give its uri. */
public final class MediaInfo {
    public Preferences preferences;

    /** Where the item is loaded from. */
    public static final class Preferences {
        public Uri uri;
    }
}
