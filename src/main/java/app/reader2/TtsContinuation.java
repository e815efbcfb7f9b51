/*
 * Holds suspension state for TtsNavigator.prepareNavigator. When resumed it stores the result,
 * flags label and calls prepareNavigator again with itself.
 */
package app.reader2;

import continuations.ContinuationBase;

public final class TtsContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final TtsNavigator navigator;

    public TtsContinuation(TtsNavigator navigator, ContinuationBase continuation) {
        super(continuation);
        this.navigator = navigator;
    }

    @Override // continuations.ContinuationBase
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the call as a resumption rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.navigator.prepareNavigator(this);
    }
}
