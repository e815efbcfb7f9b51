package sc;

/** The storage of resolved declarations; a is its storage manager. */
public final class a_2 {
    public final td.k_2 a;

    public a_2(td.k_2 storageManager) {
        this.a = storageManager;
    }
}
