package app.binding;

import app.reader.SettingsStore;

/** The second of the four bindings of a store to its node. */
public final class SecondaryBinding {
    public final SettingsStore store;
    public final int slot;

    public SecondaryBinding(SettingsStore store, int slot) {
        this.store = store;
        this.slot = slot;
    }
}
