package app.buffer;

/** Describes the shape of an encoded value: what the codec's readers read from. */
public interface ValueDescriptor {
}
