/*
 * A key for a component type paired with a qualifier class, where unqualified uses the private
 * Unqualified marker annotation.
 */
package app.components;

import java.util.Objects;

/** A component type, with the qualifier it is registered under (none here). */
public final class Qualified {
    public final Class qualifier;
    public final Class type;

    private Qualified(Class qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    public static Qualified unqualified(Class type) {
        return new Qualified(Unqualified.class, type);
    }

    @Override
    public boolean equals(Object other) {
        // Equality compares both classes by identity, and hashCode hashes the same two, so equal
        // keys land together in hash maps.
        return other instanceof Qualified && ((Qualified) other).qualifier == qualifier && ((Qualified) other).type == type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(qualifier, type);
    }

    private @interface Unqualified {
    }
}
