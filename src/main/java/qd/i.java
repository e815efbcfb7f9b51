package qd;

/** The parts that deserialize declarations: a its storage manager, p the loader's configuration. */
public final class i {
    public final td.LockBasedStorageManager a;
    public final Object p;

    public i(td.LockBasedStorageManager storageManager, Object configuration) {
        this.a = storageManager;
        this.p = configuration;
    }
}
