package analytics;

/** An event for the analytics listeners; kind says which. */
public final class ListenerEvent {
    public final int kind;

    public ListenerEvent(int kind) {
        this.kind = kind;
    }
}
