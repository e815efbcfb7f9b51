package u9;

/** The share plugin: its manager of the pending share's result. */
public final class a_2 {
    public final c_2 s;

    public a_2(c_2 manager) {
        this.s = manager;
    }
}
