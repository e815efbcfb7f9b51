/*
 * Callback for a WebView script result. Whatever the value, it posts the wrapped
 * FragmentLifecycleAction through FunctionRunnable to run on the web view 500 ms later.
 */
package reader;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.lifecycle.FunctionRunnable;

public final class ScriptResultCallback implements ValueCallback {

    public final WebView webView;
    public final FragmentLifecycleAction delayedAction;

    public ScriptResultCallback(final WebView webView, final FragmentLifecycleAction delayedAction) {
        this.webView = webView;
        this.delayedAction = delayedAction;
    }

    @Override
    public final void onReceiveValue(final Object o) {
        // The value must be a String, or the cast throws ClassCastException.
        final String s = (String) o;
        final FunctionRunnable runnable = new FunctionRunnable(2, this.delayedAction);
        this.webView.postDelayed(runnable, 500L);
    }
}
