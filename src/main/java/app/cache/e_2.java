package app.cache;

/** Whether an audio format fits the selector's parameters; one is shared by a group's entries. */
public final class e_2 {
    public final r_2 owner;
    public final m settings;

    public e_2(r_2 owner, m settings) {
        this.owner = owner;
        this.settings = settings;
    }
}
