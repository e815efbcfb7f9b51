package serial;

/** The serializer of values of subclasses of baseClass, written with their class name. */
public final class PolymorphicCodec {
    public final Class<?> baseClass;

    public PolymorphicCodec(Class<?> baseClass) {
        this.baseClass = baseClass;
    }
}
