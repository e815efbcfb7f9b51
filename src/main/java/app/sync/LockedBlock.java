package app.sync;

/** A block that runs under a lock held by its caller, giving its result. */
public interface LockedBlock {
    Object execute();
}
