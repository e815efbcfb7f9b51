package jobs;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/** Handles a coroutine's uncaught failure; the context it failed in is not needed. */
public interface ExceptionHandler extends CoroutineExceptionHandler {
    void handleException(Throwable th);

    @Override
    default void handleException(CoroutineContext context, Throwable exception) {
        handleException(exception);
    }
}
