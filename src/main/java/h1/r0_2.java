package h1;

/**
 * Holds the settings a helper is made from: c, f and b for its objects, d and e for its flags. As
 * a page animator, f is the view it moves and c its scroller.
 */
public final class r0_2 {
    public Object b;
    public Object c;
    public boolean d;
    public boolean e;
    public Object f;
}
