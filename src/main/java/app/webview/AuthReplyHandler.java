package app.webview;

import kotlin.jvm.functions.Function1;

/** Reads the Dart side's reply to the HTTP auth callback message (f0 under another name). */
public final class AuthReplyHandler extends f0 {
    public AuthReplyHandler(int kind, Function1 callback) {
        super(kind, callback);
    }
}
