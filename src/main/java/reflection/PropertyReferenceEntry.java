package reflection;

/** Names a property by its owner class, its name, its JVM signature and its flags. */
public final class PropertyReferenceEntry {
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    public PropertyReferenceEntry(Class owner, String name, String signature, int flags) {
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }
}
