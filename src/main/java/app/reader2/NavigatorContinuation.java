/*
 * Holds suspension state for EpubNavigator.evaluateJavascript. When resumed it records the result,
 * sets the sign bit of label and calls evaluateJavascript again, passing itself as the
 * continuation.
 */
package app.reader2;

import continuations.ContinuationBase;
import app.epub.EpubNavigatorHolder;

public final class NavigatorContinuation extends ContinuationBase {
    public EpubNavigatorHolder holder;
    public String text;
    public Object result;
    public int label;
    public final EpubNavigator navigator;

    public NavigatorContinuation(EpubNavigator epubNavigator, ContinuationBase continuation) {
        super(continuation);
        this.navigator = epubNavigator;
    }

    @Override // continuations.ContinuationBase
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The set sign bit lets the callee tell a resumption apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.navigator.evaluateJavascript(null, this);
    }
}
