package app.binding;

import app.reader.SettingsStore;

/** A callback registered for a bound store; kind tells which. */
public final class RegistrationCallback {
    public final int kind;
    public final SettingsStore store;

    public RegistrationCallback(int kind, SettingsStore store) {
        this.kind = kind;
        this.store = store;
    }
}
