package reflection;

/** Names a function by its owner class, its name and its JVM signature. */
public final class FunctionReferenceEntry {
    public final Class owner;
    public final String name;
    public final String signature;

    public FunctionReferenceEntry(Class owner, String name, String signature) {
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }
}
