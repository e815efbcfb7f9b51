package app.webview;

/** The web view client's side of the plugin API; a is the plugin's link to the Dart side. */
public final class g_2 {
    public final app.messaging.z_2 a;

    public g_2(app.messaging.z_2 registrar) {
        this.a = registrar;
    }
}
