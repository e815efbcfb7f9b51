/*
 * Continuation that re-enters ReaderContainerFragment.loadResource, carrying a label, the latest
 * result and three object fields between calls.
 */
package reader;

import org.readium.r2.navigator.R2WebView;

import continuations.ContinuationBase;

import settings.ReadingProgression;


public final class NavigatorContinuation extends ContinuationBase {

    public final ReaderContainerFragment outer;
    public ReadingProgression locator;
    public R2WebView webView;
    public og.Locator resourceLocator;
    public int label;
    public Object result;

    public NavigatorContinuation(final ReaderContainerFragment outer, final ContinuationBase continuationBase) {
        super(continuationBase);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // ORing Integer.MIN_VALUE sets the top bit of label and keeps the lower bits. loadResource
        // is then called again with null arguments and this continuation.
        this.label |= Integer.MIN_VALUE;
        return ReaderContainerFragment.loadResource(this.outer, null, null, null, this);
    }
}
