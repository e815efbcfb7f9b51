package app.reader2;

import app.media2.NavigatorUtils;

import kotlin.jvm.functions.Function1;

public final class LocatorSubscriber {
    public static final long SUBSCRIPTION_TIMEOUT;

    static {
        xh.e_2 durationCompanion = he.a_2.s;
        // Updates are debounced by 100 milliseconds before function1 sees them.
        SUBSCRIPTION_TIMEOUT = he.f_2.o(100, he.c_2.MILLISECONDS);
    }

    /**
     * Cancels any earlier job first, so at most one subscription from this instance runs; a null
     * flow leaves no job and returns null.
     */
    public final je.e1_2 subscribe(
            me.f0 stateFlow,
            kotlinx.coroutines.CoroutineScope coroutineScope,
            Function1 function1) {

        je.e1_2 previous = this.job;
        if (previous != null) {
            je.e1_2.U(previous);
        }
        this.job = null;

        if (stateFlow == null) {
            return null;
        }

        DebouncedFlow flow = NavigatorUtils.debounce(stateFlow, SUBSCRIPTION_TIMEOUT);

        me.m body = new me.m(flow,
                new FunctionReferenceAdapter(
                        2,
                        function1,
                        rb.h_2.class,
                        "suspendConversion0",
                        "subscribe$suspendConversion0(Lkotlin/jvm/functions/Function1;Lorg/readium/r2/shared/publication/Locator;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                        0, 0, 0),
                5);

        je.e1_2 newJob = me.j_2.m(body, coroutineScope);
        this.job = newJob;
        return newJob;
    }

    public je.e1_2 job;
}
