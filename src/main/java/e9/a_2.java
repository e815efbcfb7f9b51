package e9;

/** A type to read or write, by its raw class. */
public final class a_2 {
    public final Class a;

    public a_2(Class rawType) {
        this.a = rawType;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof a_2 && ((a_2) other).a == a;
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return a.getName();
    }
}
