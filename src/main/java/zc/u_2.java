package zc;

/** An enum entry of compiled metadata: [u] the index of its name. */
public final class u_2 {
    public final int u;

    public u_2(int nameIndex) {
        this.u = nameIndex;
    }
}
