package za;

import kotlin.jvm.functions.Function1;

/** Reads the Dart side's reply to a callback message (app.webview.CallbackReply under another name). */
public final class s_2 extends app.webview.CallbackReply {
    public s_2(int kind, Function1 callback) {
        super(kind, callback);
    }
}
