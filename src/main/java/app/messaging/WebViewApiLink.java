package app.messaging;

/**
 * The web view plugin's link to the Dart side as the client's API reaches it: r the messenger,
 * s the shared instances, g() the codec of its messages; all three are those of the plugin's
 * registrar (a TopicQueue).
 */
public final class WebViewApiLink {
    public final pa.f_2 r;
    public final app.webview.InstanceIdentifiers s;
    private final TopicQueue registrar;

    public WebViewApiLink(TopicQueue registrar) {
        this.r = (pa.f_2) registrar.store;
        this.s = (app.webview.InstanceIdentifiers) registrar.key;
        this.registrar = registrar;
    }

    public pa.n_2 g() {
        return registrar.getOrCreate();
    }
}
