package references;

/** Holds a reference to target, which may be null. */
public final class Holder {
    public Object target;

    public Holder(Object target) {
        this.target = target;
    }
}
