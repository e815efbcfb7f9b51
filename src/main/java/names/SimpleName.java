/*
 * Wraps one name string; toString returns it unchanged.
 */
package names;

/** A simple name. */
public final class SimpleName {
    public final String name;

    public SimpleName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
