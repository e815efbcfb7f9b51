package app.webview;

import android.webkit.WebViewClient;

/** The web view's owner; its client decides first where a navigation goes. */
public final class WebViewHost {
  public final WebViewClient delegate;

  public WebViewHost(WebViewClient delegate) {
    this.delegate = delegate;
  }
}
