package hg;

/** A key pressed while the navigator's view has focus. */
public final class g_2 {
    public final int a;

    public g_2(int keyCode) {
        this.a = keyCode;
    }
}
