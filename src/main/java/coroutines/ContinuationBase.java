package coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Frame of a hand-written suspending function: Kotlin's ContinuationImpl, resumed through [resume]. */
public abstract class ContinuationBase extends ContinuationImpl {

    public ContinuationBase(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    public abstract Object resume(Object value);

    @Override
    protected final Object invokeSuspend(Object result) {
        return resume(result);
    }
}
