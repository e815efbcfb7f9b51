package serializers;

/** The serializer of a Triple, made of its three parts' serializers. */
public final class TripleCodec {
    public final Part first;
    public final Part second;
    public final Part third;

    public TripleCodec(Part first, Part second, Part third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /** A serializer, by what it writes. */
    public interface Part {
        descriptors.Descriptor descriptor();
    }
}
