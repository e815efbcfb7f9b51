package webview;

import codec.FinalizationListener;

/** The instances shared with the Dart side (app.webview.c_2), with the listener told when one is collected. */
public final class InstanceManager extends app.webview.c_2 {
    public final FinalizationListener finalizationListener;

    public InstanceManager(FinalizationListener finalizationListener) {
        this.finalizationListener = finalizationListener;
    }
}
