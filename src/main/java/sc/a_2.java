package sc;

/** The storage of resolved declarations; a is its storage manager. */
public final class a_2 {
    public final td.LockBasedStorageManager a;

    public a_2(td.LockBasedStorageManager storageManager) {
        this.a = storageManager;
    }
}
