/*
 * Wraps a boolean in a suspend lambda that hands back the boolean it was given, boxed, and never
 * suspends. invoke unboxes its first argument and calls create, which builds a new instance
 * holding that boolean in value and the given completion. invoke then runs invokeSuspend on the
 * new instance with Unit, and invokeSuspend returns value unless the incoming result is a failure.
 * Each of the three variants takes this same path, and create copies the variant into the new
 * instance.
 */
package app.reader2;

import kotlin.Unit;
import continuations.CoroutineBase;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class BooleanCoroutine extends CoroutineBase implements Function2 {
    /**
     * Set by create on the new instance and read back unchanged by invokeSuspend.
     */
    public boolean value;
    /**
     * Picks the branch in every switch, and create passes it on so that the new instance takes the
     * same branch.
     */
    public final int variant;

    public BooleanCoroutine(int arity, Continuation continuation, int variant) {
        super(arity, continuation);
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object input, Object completion) {
        int variant = this.variant;
        boolean booleanValue = ((Boolean) input).booleanValue();
        Continuation continuation = (Continuation) completion;
        switch (variant) {
            case 0:
                // The work runs on a new instance, so this object is never changed by a call. For
                // example, invoke(true, k) returns Boolean.TRUE at once.
                return ((BooleanCoroutine) create(continuation, Boolean.valueOf(booleanValue))).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((BooleanCoroutine) create(continuation, Boolean.valueOf(booleanValue))).invokeSuspend(Unit.INSTANCE);
            default:
                return ((BooleanCoroutine) create(continuation, Boolean.valueOf(booleanValue))).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // continuations.CoroutineBase
    public final Continuation create(Continuation continuation, Object input) {
        switch (this.variant) {
            case 0:
                BooleanCoroutine coroutine = new BooleanCoroutine(2, continuation, 0);
                // Unboxing throws ClassCastException for a non-Boolean input and
                // NullPointerException for null.
                coroutine.value = ((Boolean) input).booleanValue();
                return coroutine;
            case 1:
                BooleanCoroutine coroutine2 = new BooleanCoroutine(2, continuation, 1);
                coroutine2.value = ((Boolean) input).booleanValue();
                return coroutine2;
            default:
                BooleanCoroutine coroutine3 = new BooleanCoroutine(2, continuation, 2);
                coroutine3.value = ((Boolean) input).booleanValue();
                return coroutine3;
        }
    }

    @Override // continuations.CoroutineBase
    public final Object invokeSuspend(Object result) {
        int variant = this.variant;
        boolean value = this.value;
        switch (variant) {
            case 0:
                // A failed result is thrown here, so value is only returned on success.
                kotlin.ResultKt.throwOnFailure(result);
                return Boolean.valueOf(value);
            case 1:
                kotlin.ResultKt.throwOnFailure(result);
                return Boolean.valueOf(value);
            default:
                kotlin.ResultKt.throwOnFailure(result);
                return Boolean.valueOf(value);
        }
    }
}
