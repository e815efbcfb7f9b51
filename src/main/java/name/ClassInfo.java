package name;

/** The id of a class in Kotlin metadata (kotlin-reflect's ClassId): its package and its relative name. */
public final class ClassInfo {
    public final String packageName;
    public final String relativeName;

    public ClassInfo(String packageName, String relativeName) {
        this.packageName = packageName;
        this.relativeName = relativeName;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClassInfo && ((ClassInfo) other).packageName.equals(packageName)
                && ((ClassInfo) other).relativeName.equals(relativeName);
    }

    @Override
    public int hashCode() {
        return packageName.hashCode() * 31 + relativeName.hashCode();
    }

    @Override
    public String toString() {
        return packageName.replace('.', '/') + "/" + relativeName;
    }
}
