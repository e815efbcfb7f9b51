package names;

/** The id of a class: its package and its relative name. */
public final class ClassInfo {
    public final FqName packageName;
    public final FqName relativeName;

    public ClassInfo(FqName packageName, FqName relativeName) {
        this.packageName = packageName;
        this.relativeName = relativeName;
    }

    @Override
    public String toString() {
        return packageName + "/" + relativeName;
    }
}
