package steps;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Frame of a hand-written suspending function: Kotlin's ContinuationImpl, whose invokeSuspend is
 * {@link #step}.
 */
public abstract class ContinuationBase extends ContinuationImpl {

    public ContinuationBase(Continuation completion) {
        super(completion);
    }

    /** Resumes the function with the result it was waiting for. */
    public abstract Object step(Object result) throws Exception;

    @Override
    protected final Object invokeSuspend(Object result) {
        try {
            return step(result);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
