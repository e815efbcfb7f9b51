package app.sync;

/** An operation on a named topic: "S" subscribes to it, "U" unsubscribes. */
public final class SinkEvent {
    public final String operation;
    public final String topic;

    public SinkEvent(String operation, String topic) {
        this.operation = operation;
        this.topic = topic;
    }
}
