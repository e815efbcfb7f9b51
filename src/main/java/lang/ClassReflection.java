package lang;

/** Kotlin classes of Java ones, through Kotlin's reflection factory. */
public final class ClassReflection {
    public static final ClassReflection factory = new ClassReflection();

    public kotlin.reflect.KClass classOf(Class<?> type) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type);
    }
}
