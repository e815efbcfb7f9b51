package jobs;

/** A value some work completes once: Kotlin's CompletableDeferred. */
public final class CompletionHandle {
    public final kotlinx.coroutines.CompletableDeferred<Object> deferred = kotlinx.coroutines.CompletableDeferredKt.CompletableDeferred(null);

    /** Completes with value; false when already completed. */
    public boolean complete(Object value) {
        return deferred.complete(value);
    }
}
