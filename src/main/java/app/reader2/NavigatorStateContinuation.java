/*
 * Holds suspension state for EpubNavigator.closeNavigator. On resume it stores the result, sets
 * the sign bit of label and calls closeNavigator again with itself as the continuation.
 */
package app.reader2;

import continuations.ContinuationBase;

public final class NavigatorStateContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final EpubNavigator navigator;

    public NavigatorStateContinuation(EpubNavigator epubNavigator, ContinuationBase continuation) {
        super(continuation);
        this.navigator = epubNavigator;
    }

    @Override // continuations.ContinuationBase
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks this as a resumption for closeNavigator.
        this.label |= Integer.MIN_VALUE;
        return this.navigator.closeNavigator(this);
    }
}
