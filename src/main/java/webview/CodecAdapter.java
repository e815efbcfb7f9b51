package webview;

import java.util.Collections;

import io.flutter.plugin.common.StandardMessageCodec;

/** The Dart side's instance manager API (webview_flutter's PigeonInternalInstanceManager). */
public final class CodecAdapter {
    public final channel.Messenger messenger;

    public CodecAdapter(channel.Messenger messenger) {
        this.messenger = messenger;
    }

    /** Tells the Dart side that the native instance with this identifier is gone. */
    public void removeStrongReference(long identifier) {
        messenger.send("dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference",
                StandardMessageCodec.INSTANCE.encodeMessage(Collections.singletonList(identifier)), null);
    }
}
