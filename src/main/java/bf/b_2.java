package bf;

/** A descriptor {@code original} bound to the class {@code kClass} it describes. */
public final class b_2 implements e_2 {
    public final e_2 original;
    public final kotlin.reflect.KClass kClass;

    public b_2(e_2 original, kotlin.reflect.KClass kClass) {
        this.original = original;
        this.kClass = kClass;
    }

    @Override
    public String a() {
        return original.a() + "<" + kClass.getSimpleName() + ">";
    }
}
