package app.car.session;

import android.content.Context;
import android.os.Bundle;

/** Reads a browser's root hints or options as library request parameters (LegacyConversions.toLibraryParams). */
public final class OptionsConverter {
    private OptionsConverter() {
    }

    public static QueryOptions fromBundle(Context context, Bundle extras) {
        return (QueryOptions) LegacyConversions.toLibraryParams(context, extras);
    }
}
