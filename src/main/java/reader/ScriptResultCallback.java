package reader;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.lifecycle.c0_2;

public final class ScriptResultCallback implements ValueCallback {

    public final WebView webView;
    public final FragmentLifecycleAction delayedAction;

    public ScriptResultCallback(final WebView webView, final FragmentLifecycleAction delayedAction) {
        this.webView = webView;
        this.delayedAction = delayedAction;
    }

    /**
     * The script's value is not used. The delayed action is posted on the WebView to run after 500
     * ms.
     */
    @Override
    public final void onReceiveValue(final Object o) {
        final String s = (String) o;
        final c0_2 runnable = new c0_2(2, this.delayedAction);
        this.webView.postDelayed((Runnable) runnable, 500L);
    }
}
