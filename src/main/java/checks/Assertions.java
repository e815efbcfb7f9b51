package checks;

/** Failures of properties set late. */
public final class Assertions {
    private Assertions() {
    }

    /** Throws: the property named name was read before it was set. */
    public static void fail(String name) {
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }
}
