package app.lifecycle;

/** Describes the shape of an encoded value, as the codec's primitive readers take it. */
public interface PrimitiveDescriptor {
}
