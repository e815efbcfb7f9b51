package app.webview;

/** The web view client's side of the plugin API; a is the plugin's link to the Dart side. */
public final class g_2 {
    public final app.messaging.WebViewApiLink a;

    public g_2(app.messaging.WebViewApiLink registrar) {
        this.a = registrar;
    }
}
