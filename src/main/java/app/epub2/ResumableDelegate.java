package app.epub2;

import app.navigator.tasks.SwitchFunction;
import app.pagination.ResumableState;
import content.io.ContentScope;
import jobs.CompletionHandle;
import kotlinx.coroutines.Job;
import scopes.NoJobSource;

/**
 * Waits for the work of a scope to end and then gives a value: a suspending call whose frame is
 * ResumableState, re-entered with it once the scope's job has completed.
 */
public final class ResumableDelegate {

    /** value, once scope's job has completed (at once for a scope without a job). */
    public Object resumeWith(Object value, ContentScope scope, coroutines.ContinuationBase continuation) {
        ResumableState frame;
        if (continuation instanceof ResumableState && (((ResumableState) continuation).flags & Integer.MIN_VALUE) != 0) {
            frame = (ResumableState) continuation;
            frame.flags -= Integer.MIN_VALUE;
        } else {
            frame = new ResumableState(this, continuation);
        }
        if (frame.flags == 0) {
            kotlin.ResultKt.throwOnFailure(frame.result);
            frame.value = value;
            frame.scope = scope;
            Job job = (Job) scope.getCoroutineContext().get(Job.Key);
            if (job == null) {
                return value;
            }
            CompletionHandle handle = new CompletionHandle();
            frame.handler = new NoJobSource();
            frame.callback = new SwitchFunction(handle, frame.handler);
            job.invokeOnCompletion(frame.callback);
            frame.flags = 1;
            Object awaited = handle.deferred.await(frame);
            if (awaited == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return awaited;
            }
        } else {
            kotlin.ResultKt.throwOnFailure(frame.result);
        }
        return frame.value;
    }
}
