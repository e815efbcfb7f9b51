package app.car.session;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.BadParcelableException;
import android.os.Bundle;

import app.holder.MediaItemDescription;
import app.messaging.MediaItemSpec;

/** Conversions between media items and the platform's legacy browser types. */
public final class LegacyConversions {
    private LegacyConversions() {
    }

    /** A browser item: the item's description with its artwork. */
    public static MediaItemDescription toBrowserItem(MediaItemSpec item, Bitmap artwork) {
        return toDescription(item, artwork);
    }

    /** The item's description with its artwork. */
    public static MediaItemDescription toDescription(MediaItemSpec item, Bitmap artwork) {
        return new MediaItemDescription(item, artwork);
    }

    /** The library parameters a browser's root hints or options carry; null without a bundle or when it cannot be read. */
    public static LibraryParams toLibraryParams(Context context, Bundle extras) {
        if (extras == null) {
            return null;
        }
        try {
            extras.setClassLoader(context.getClassLoader());
            boolean recent = extras.getBoolean("android.service.media.extra.RECENT");
            boolean offline = extras.getBoolean("android.service.media.extra.OFFLINE");
            boolean suggested = extras.getBoolean("android.service.media.extra.SUGGESTED");
            return new QueryOptions(extras, recent, offline, suggested);
        } catch (BadParcelableException e) {
            return new QueryOptions(Bundle.EMPTY, false, false, false);
        }
    }
}
