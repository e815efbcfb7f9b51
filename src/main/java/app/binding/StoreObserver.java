package app.binding;

import app.reader.SettingsStore;

/** Observes a layout node on behalf of the store bound to it. */
public final class StoreObserver {
    public final SettingsStore store;

    public StoreObserver(SettingsStore store) {
        this.store = store;
    }
}
