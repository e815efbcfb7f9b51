package ib;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Hand-written suspend lambda: Kotlin's SuspendLambda, whose create is {@link #j} and whose
 * invokeSuspend is {@link #m}.
 */
public abstract class i extends SuspendLambda {

    public i(int arity, Continuation completion) {
        super(arity, completion);
    }

    /** A fresh instance of this lambda for one call, bound to the value it receives. */
    public abstract Continuation j(Continuation completion, Object value);

    /** Runs the lambda's body with the result it was waiting for. */
    public abstract Object m(Object result);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return j(completion, value);
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return m(result);
    }
}
