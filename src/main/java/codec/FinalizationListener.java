package codec;

import webview.CodecAdapter;

/** Told when a native instance the Dart side knows is collected; tells the Dart side in turn (webview_flutter's finalization listener). */
public final class FinalizationListener {
    public final CodecAdapter api;

    public FinalizationListener(CodecAdapter api) {
        this.api = api;
    }

    public void onFinalize(long identifier) {
        api.removeStrongReference(identifier);
    }
}
