package bf;

/** A descriptor {@code original} bound to the class {@code kClass} it describes. */
public final class ContextDescriptor implements SerialDescriptor {
    public final SerialDescriptor original;
    public final kotlin.reflect.KClass kClass;

    public ContextDescriptor(SerialDescriptor original, kotlin.reflect.KClass kClass) {
        this.original = original;
        this.kClass = kClass;
    }

    @Override
    public String getSerialName() {
        return original.getSerialName() + "<" + kClass.getSimpleName() + ">";
    }
}
