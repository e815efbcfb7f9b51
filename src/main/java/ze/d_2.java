package ze;

/** The serializer of the values of an open class hierarchy with base class {@code a}. */
public final class d_2 {
    public final kotlin.reflect.KClass a;

    public d_2(kotlin.reflect.KClass baseClass) {
        this.a = baseClass;
    }
}
