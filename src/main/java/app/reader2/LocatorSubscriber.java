/*
 * Keeps at most one running collection of a locator StateFlow: each subscribe cancels the job from
 * the call before, then launches a new one in the given scope that hands each value to function1
 * and stores it in job.
 */
package app.reader2;

import app.media2.NavigatorUtils;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

public final class LocatorSubscriber {
    public static final long SUBSCRIPTION_TIMEOUT;

    static {
        SUBSCRIPTION_TIMEOUT = 100;
    }

    public final Job subscribe(
            StateFlow stateFlow,
            kotlinx.coroutines.CoroutineScope coroutineScope,
            Function1 function1) {

        // The old job is cancelled and cleared even when stateFlow is null, so a null flow simply
        // unsubscribes and returns null.
        Job previous = this.job;
        if (previous != null) {
            previous.cancel(null);
        }
        this.job = null;

        if (stateFlow == null) {
            return null;
        }

        // Values pass through NavigatorUtils.debounce with SUBSCRIPTION_TIMEOUT of 100 before
        // onEach sees them.
        Flow flow = NavigatorUtils.debounce(stateFlow, SUBSCRIPTION_TIMEOUT);

        Flow body = FlowKt.onEach(flow,
                new FunctionReferenceAdapter(
                        2,
                        function1,
                        LocatorSubscriber.class,
                        "suspendConversion0",
                        "subscribe$suspendConversion0(Lkotlin/jvm/functions/Function1;Lorg/readium/r2/shared/publication/Locator;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                        0, 0, 0));

        Job newJob = FlowKt.launchIn(body, coroutineScope);
        this.job = newJob;
        return newJob;
    }

    public Job job;
}
