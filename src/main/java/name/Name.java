/*
 * Wraps one identifier string. Equality and hashing compare only that string, so Name objects work
 * as map keys, and toString returns it unchanged.
 */
package name;

/** A name in Kotlin metadata (kotlin-reflect's Name): an identifier. */
public final class Name {
    public final String identifier;

    public Name(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Name && ((Name) other).identifier.equals(identifier);
    }

    @Override
    public int hashCode() {
        return identifier.hashCode();
    }

    @Override
    public String toString() {
        return identifier;
    }
}
