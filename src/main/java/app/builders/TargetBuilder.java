/*
 * Collects a transport target's backend name, priority and extras, and checks the name both when
 * it is set and when the target is built.
 */
package app.builders;

import app.priority.EventPriority;
import app.transport.TransportTarget;

/** Builds a TransportTarget; a backend name is required. */
public final class TargetBuilder {
    private String backendName;
    /**
     * Priority starts at DEFAULT and extras at null unless these public fields are assigned before
     * build.
     */
    public EventPriority priority = EventPriority.DEFAULT;
    public byte[] extras;

    public TargetBuilder setBackendName(String name) {
        if (name == null) {
            throw new NullPointerException("Null backendName");
        }
        this.backendName = name;
        return this;
    }

    public TransportTarget build() {
        // This catches a builder whose setBackendName was never called, because only that setter
        // rejects null.
        if (backendName == null) {
            throw new IllegalStateException("Missing required properties: backendName");
        }
        return new TransportTarget(backendName, priority, extras);
    }
}
