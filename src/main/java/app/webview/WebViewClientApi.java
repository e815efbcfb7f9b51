package app.webview;

/** The web view client's side of the plugin API; link is the plugin's link to the Dart side. */
public final class WebViewClientApi {
    public final app.messaging.WebViewApiLink link;

    public WebViewClientApi(app.messaging.WebViewApiLink registrar) {
        this.link = registrar;
    }
}
