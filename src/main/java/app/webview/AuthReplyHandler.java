package app.webview;

import kotlin.jvm.functions.Function1;

/** Reads the Dart side's reply to the HTTP auth callback message (CallbackReply under another name). */
public final class AuthReplyHandler extends CallbackReply {
    public AuthReplyHandler(int kind, Function1 callback) {
        super(kind, callback);
    }
}
