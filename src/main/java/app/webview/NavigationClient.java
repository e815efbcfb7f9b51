package app.webview;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class NavigationClient extends WebViewClient {
  public final WebViewHost host;
  public final WebView webView;

  public NavigationClient(WebViewHost host, WebView webView) {
    this.host = host;
    this.webView = webView;
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
    if (host.delegate.shouldOverrideUrlLoading(webView, request)) {
      return true;
    }

    // The host's client did not handle it, so load the URL in the stored web view.
    webView.loadUrl(request.getUrl().toString());
    // Returning true cancels the WebView's own load, so unhandled links load only through the
    // explicit loadUrl above.
    return true;
  }
}
