package scheduling;

/** A dispatcher of work off the main thread. */
public abstract class BackgroundScheduler extends kotlinx.coroutines.CoroutineDispatcher {
}
