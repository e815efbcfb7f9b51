package webview;

import codec.MessageCodec;

/** The instances shared with the Dart side (app.webview.c_2), with the listener told when one is collected. */
public final class InstanceManager extends app.webview.c_2 {
    public final MessageCodec finalizationListener;

    public InstanceManager(MessageCodec finalizationListener) {
        this.finalizationListener = finalizationListener;
    }
}
