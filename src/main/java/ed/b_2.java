package ed;

/** The id of a class: its package and its (possibly nested) class name, "a/b/C.D". */
public final class b_2 {
    public final String packageName;
    public final String className;

    public b_2(String packageName, String className) {
        this.packageName = packageName;
        this.className = className;
    }

    public String asString() {
        return packageName.isEmpty() ? className : packageName.replace('.', '/') + "/" + className;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof b_2 && ((b_2) other).asString().equals(asString());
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
