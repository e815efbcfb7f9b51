package storage;

/** Where events wait until they are sent (transport-runtime's EventStore); scheduling.EventStore is one. */
public interface EventStore {
}
