package app.binding;

import app.reader.SettingsStore;

/** The third of the four bindings of a store to its node. */
public final class TertiaryBinding {
    public final SettingsStore store;
    public final int slot;

    public TertiaryBinding(SettingsStore store, int slot) {
        this.store = store;
        this.slot = slot;
    }
}
