/*
 * Identifies a class by its package and class name. asString joins them as a slash path, and
 * equals, hashCode and toString all use that string.
 */
package ed;

/** The id of a class: its package and its (possibly nested) class name, "a/b/C.D". */
public final class ClassId {
    public final String packageName;
    public final String className;

    public ClassId(String packageName, String className) {
        this.packageName = packageName;
        this.className = className;
    }

    public String asString() {
        // For example, "a.b" and "C.D" give "a/b/C.D", and an empty package gives "C.D".
        return packageName.isEmpty() ? className : packageName.replace('.', '/') + "/" + className;
    }

    @Override
    public boolean equals(Object other) {
        // Comparing strings makes ("a.b","C") equal ("a/b","C").
        return other instanceof ClassId && ((ClassId) other).asString().equals(asString());
    }

    @Override
    public int hashCode() {
        return asString().hashCode();
    }

    @Override
    public String toString() {
        return asString();
    }
}
