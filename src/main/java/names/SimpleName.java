package names;

/** A simple name. */
public final class ClassName {
    public final String name;

    public ClassName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
