/*
 * Set of allowed custom command actions compared by value: two instances holding the same actions
 * are equal and hash alike.
 */
package app.car.session;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** The custom commands a session allows, by their actions. */
public final class SessionCommandSet {
    public final Set<String> actions;

    public SessionCommandSet(String... actions) {
        // Duplicate actions collapse into one, and passing no actions gives an empty set that
        // allows nothing.
        this.actions = new HashSet<>(Arrays.asList(actions));
    }

    public boolean contains(String action) {
        return actions.contains(action);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SessionCommandSet && ((SessionCommandSet) other).actions.equals(actions);
    }

    @Override
    public int hashCode() {
        return actions.hashCode();
    }
}
