package webview;

import codec.FinalizationListener;

/** The instances shared with the Dart side (app.webview.InstanceIdentifiers), with the listener told when one is collected. */
public final class InstanceManager extends app.webview.InstanceIdentifiers {
    public final FinalizationListener finalizationListener;

    public InstanceManager(FinalizationListener finalizationListener) {
        this.finalizationListener = finalizationListener;
    }
}
