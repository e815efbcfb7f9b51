package bf;

/** The kind of a polymorphic descriptor; {@code OPEN} is the open kind, whose subclasses are found at run time. */
public final class PolymorphicKind {
    public static final PolymorphicKind OPEN = new PolymorphicKind("OPEN");

    public final String name;

    private PolymorphicKind(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
