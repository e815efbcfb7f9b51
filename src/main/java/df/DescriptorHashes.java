package df;

/** Hash codes of descriptors. */
public final class DescriptorHashes {
    private DescriptorHashes() {
    }

    /** The hash of {@code descriptor}: of its name, its type parameters' names and its elements' names. */
    public static int hashCodeImpl(bf.SerialDescriptorImpl descriptor, bf.SerialDescriptor[] typeParameters) {
        int hash = descriptor.name.hashCode();
        for (bf.SerialDescriptor parameter : typeParameters) {
            hash = 31 * hash + parameter.getSerialName().hashCode();
        }
        return 31 * hash + descriptor.elementNames.hashCode();
    }
}
