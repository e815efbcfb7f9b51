package je;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobKt;

/** Coroutine builders and checks. */
public final class c0_2 {

    private c0_2() {
    }

    /** Throws the cancellation of the job of context, if it is no longer active. */
    public static void m(CoroutineContext context) {
        JobKt.ensureActive(context);
    }
}
