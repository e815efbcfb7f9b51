package df;

/** Hash codes of descriptors. */
public final class d1_2 {
    private d1_2() {
    }

    /** The hash of {@code descriptor}: of its name, its type parameters' names and its elements' names. */
    public static int f(bf.f_2 descriptor, bf.e_2[] typeParameters) {
        int hash = descriptor.name.hashCode();
        for (bf.e_2 parameter : typeParameters) {
            hash = 31 * hash + parameter.a().hashCode();
        }
        return 31 * hash + descriptor.elementNames.hashCode();
    }
}
