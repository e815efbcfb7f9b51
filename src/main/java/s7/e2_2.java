package s7;

/** A built list, over an array of its elements. */
public final class e2_2 extends t0_2 {
    /** The empty list. */
    public static final e2_2 v = new e2_2(new Object[0]);

    private final Object[] elements;

    public e2_2(Object[] elements) {
        this.elements = elements;
    }

    @Override
    public Object get(int index) {
        return elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}
