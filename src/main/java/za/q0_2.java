package za;

import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zensatec.ffmpegkit.CallbackTask;

/**
 * The web view client that tells the Dart side of a form resubmission, an SSL error, a request
 * error and an HTTP error (CallbackTask kinds 17 to 20, run on the main thread); a is its API.
 */
public class q0_2 extends WebViewClient {
    public final app.webview.WebViewClientApi a;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public q0_2(app.webview.WebViewClientApi api) {
        this.a = api;
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        mainHandler.post(new CallbackTask(this, view, dontResend, resend, 17));
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        mainHandler.post(new CallbackTask(this, view, handler, error, 18));
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        mainHandler.post(new CallbackTask(this, view, request, error, 19));
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
        mainHandler.post(new CallbackTask(this, view, request, response, 20));
    }
}
