package app.webview;

import kotlin.jvm.functions.Function1;

/** Reads the Dart side's reply to a callback message (CallbackReply under another name). */
public final class ReplyHandler extends CallbackReply {
    public ReplyHandler(int kind, Function1 callback) {
        super(kind, callback);
    }
}
