package continuations;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Hand-written suspend lambda: Kotlin's SuspendLambda, whose create takes the completion first.
 */
public abstract class CoroutineBase extends SuspendLambda {

    public CoroutineBase(int arity, Continuation completion) {
        super(arity, completion);
    }

    /** A fresh instance of this lambda for one call, bound to the value it receives. */
    public abstract Continuation create(Continuation completion, Object value);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return create(completion, value);
    }
}
