package content.io;

/** A coroutine scope, as a delegate that waits on it holds it. */
public interface ContentScope extends kotlinx.coroutines.CoroutineScope {
}
