package app.car.session;

import android.content.Context;
import android.os.Bundle;

/** Reads a browser's root hints or options as library request parameters (r_2.d). */
public final class OptionsConverter {
    private OptionsConverter() {
    }

    public static QueryOptions fromBundle(Context context, Bundle extras) {
        return (QueryOptions) r_2.d(context, extras);
    }
}
