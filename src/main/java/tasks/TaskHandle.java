package tasks;

/** A task that was started; it is active until it finishes. */
public interface TaskHandle {
    boolean isActive();
}
