package jobs;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/** The key under which coroutines look up their exception handler. */
public final class HandlerKey {
    public static final CoroutineContext.Key instance = CoroutineExceptionHandler.Key;

    private HandlerKey() {
    }
}
