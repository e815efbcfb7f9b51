package app.messaging;

/** Supplies a position or duration in milliseconds each time it is asked. */
public interface LongSupplier {
    long get();
}
