package app.binding;

import app.reader.SettingsStore;

/** The fourth of the four bindings of a store to its node. */
public final class QuaternaryBinding {
    public final SettingsStore store;
    public final int slot;

    public QuaternaryBinding(SettingsStore store, int slot) {
        this.store = store;
        this.slot = slot;
    }
}
