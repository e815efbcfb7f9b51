package app.store;

/** Work the event store runs on its database (in a transaction). */
public interface StoreCallback {
    Object applyTo(Object database);
}
