package z1;

/** A group of tracks of the same content: [a] how many. */
public final class p1_2 {
    public final int a;

    public p1_2(int length) {
        this.a = length;
    }
}
