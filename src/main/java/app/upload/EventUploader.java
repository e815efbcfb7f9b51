package app.upload;

/** Sends stored events: [eventStore] holds them, [healthStore] counts the ones dropped. */
public final class EventUploader {
    public final Object eventStore;
    public final Object healthStore;

    public EventUploader(Object eventStore, Object healthStore) {
        this.eventStore = eventStore;
        this.healthStore = healthStore;
    }
}
