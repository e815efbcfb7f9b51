package app.sync;

/** An operation on a named topic: "S" subscribes to it, "U" unsubscribes. */
public final class TopicOperation {
    public final String operation;
    public final String topic;

    public TopicOperation(String operation, String topic) {
        this.operation = operation;
        this.topic = topic;
    }
}
