package app.messaging;

import android.os.Binder;

import java.util.List;

/** A list of item bundles handed to a controller through a binder, so that no one parcel holds them all. */
public final class ParcelableItems extends Binder {
    public final List items;

    public ParcelableItems(List items) {
        this.items = items;
    }
}
