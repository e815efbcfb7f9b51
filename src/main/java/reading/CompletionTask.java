package reading;

/** Work that runs once a watched future completes. */
public interface CompletionTask extends Runnable {
}
