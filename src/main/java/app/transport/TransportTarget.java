/*
 * Identifies a destination by backend name, priority and extras bytes, and compares by value, so
 * targets can be compared or used as map keys.
 */
package app.transport;

import app.builders.TargetBuilder;
import app.priority.EventPriority;

import java.util.Arrays;
import java.util.Objects;

/** Where events go: a backend, with the priority and extras they are sent with. */
public final class TransportTarget {
    public final String backendName;
    public final EventPriority priority;
    public final byte[] extras;

    public TransportTarget(String backendName, EventPriority priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static TargetBuilder builder() {
        return new TargetBuilder();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TransportTarget)) {
            return false;
        }
        TransportTarget target = (TransportTarget) other;
        // Extras are compared by content rather than by reference, and two null extras count as
        // equal. The hash code also hashes the array's contents, so equal targets always have
        // equal hash codes.
        return backendName.equals(target.backendName) && priority == target.priority && Arrays.equals(extras, target.extras);
    }

    @Override
    public int hashCode() {
        return Objects.hash(backendName, priority) * 31 + Arrays.hashCode(extras);
    }
}
