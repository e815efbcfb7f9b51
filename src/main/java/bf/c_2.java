package bf;

/** The kind of a polymorphic descriptor; {@code b} is the open kind, whose subclasses are found at run time. */
public final class c_2 {
    public static final c_2 b = new c_2("OPEN");

    public final String name;

    private c_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
