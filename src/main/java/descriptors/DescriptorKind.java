package descriptors;

/** The kind of a descriptor whose value's own class picks its serializer (contextual). */
public final class DescriptorKind {
    public static final DescriptorKind INSTANCE = new DescriptorKind();

    private DescriptorKind() {
    }
}
