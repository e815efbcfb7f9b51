package app.webview;

import android.webkit.HttpAuthHandler;
import android.webkit.WebView;

import app.work.TaskRunnable;

/**
 * The web view client that tells the Dart side of its events: login and HTTP auth requests
 * (TaskRunnable kinds 9 and 10) besides za.q0_2's errors, each run on the main thread. api is
 * its side of the plugin API; both sides talk through api's registrar.
 */
public class WebViewClientProxy extends za.q0_2 {
    public final ApiHolder api;

    public WebViewClientProxy(ApiHolder api) {
        super(new WebViewClientApi(new app.messaging.WebViewApiLink(api.proxy)));
        this.api = api;
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        api.proxy.runOnMainThread(new TaskRunnable(this, view, realm, (Object) account, args, 9));
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        api.proxy.runOnMainThread(new TaskRunnable(this, view, handler, host, realm, 10));
    }
}
