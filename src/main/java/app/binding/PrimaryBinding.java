package app.binding;

import app.reader.SettingsStore;

/** The first of the four bindings of a store to its node. */
public final class PrimaryBinding {
    public final SettingsStore store;
    public final int slot;

    public PrimaryBinding(SettingsStore store, int slot) {
        this.store = store;
        this.slot = slot;
    }
}
