package je;

import java.util.Collection;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.AwaitKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * Coroutine builders and checks, for callers that hand their continuation explicitly: a suspending
 * call gives its result, or the suspended marker and later resumes the continuation.
 */
public final class CoroutineBuilders {

    private CoroutineBuilders() {
    }

    /** A scope on the main thread whose children fail on their own (MainScope). */
    public static oe.ContextScope MainScope() {
        return new oe.ContextScope(kotlinx.coroutines.SupervisorKt.SupervisorJob((Job) null).plus(kotlinx.coroutines.Dispatchers.getMain()));
    }

    /** Throws the cancellation of the job of context, if it is no longer active. */
    public static void ensureActive(CoroutineContext context) {
        JobKt.ensureActive(context);
    }

    /** Runs block in context (withContext). */
    public static Object withContext(CoroutineContext context, Object block, Continuation continuation) {
        return BuildersKt.withContext(context, (Function2) block, continuation);
    }

    /** Launches block in scope; a null context or start takes the default. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Object block, int defaults) {
        return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE,
                start != null ? start : CoroutineStart.DEFAULT, (Function2) block);
    }

    /** Starts block in scope for its value (async). */
    public static Deferred async(CoroutineScope scope, Object block, int defaults) {
        return BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) block);
    }

    /** Runs block, blocking this thread until it ends (runBlocking with no context of its own). */
    public static Object runBlocking(Object block) {
        return runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    /** Runs block in context, blocking this thread until it ends (runBlocking). */
    public static Object runBlocking(CoroutineContext context, Object block) {
        try {
            return BuildersKt.runBlocking(context, (Function2) block);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            CancellationException cancelled = new CancellationException("Interrupted while blocking");
            cancelled.initCause(e);
            throw cancelled;
        }
    }

    /** A new deferred value, completed by its owner. */
    public static CompletableDeferred CompletableDeferred() {
        return CompletableDeferredKt.CompletableDeferred((Job) null);
    }

    /** The executor as a coroutine dispatcher. */
    public static CoroutineDispatcher from(Executor executor) {
        return ExecutorsKt.from(executor);
    }

    /** Awaits every deferred, giving their values in order (awaitAll). */
    public static Object awaitAll(Collection deferreds, Continuation continuation) {
        return AwaitKt.awaitAll(deferreds, continuation);
    }
}
