package scheduling;

import java.util.concurrent.Executor;

import backend.BackendRegistry;
import base.Clock;

/**
 * Schedules events to send (transport-runtime's DefaultScheduler): on its executor, through the
 * backend registry, storing events in the event store, with the work store for retries.
 */
public final class Scheduler {
    public final Executor executor;
    public final BackendRegistry registry;
    public final Clock clock;
    public final storage.EventStore eventStore;
    public final storage.EventStore workStore;

    public Scheduler(Executor executor, BackendRegistry registry, Clock clock, storage.EventStore eventStore, storage.EventStore workStore) {
        this.executor = executor;
        this.registry = registry;
        this.clock = clock;
        this.eventStore = eventStore;
        this.workStore = workStore;
    }
}
