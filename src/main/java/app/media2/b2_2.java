package app.media2;

/** The reader plugin's shared state. */
public final class b2_2 {
    /** The value the reading state is made with. */
    public static Object r;

    private b2_2() {
    }
}
