package app.webview;

import java.util.List;

import app.errors.Failure;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Reads the Dart side's reply to a callback message and hands the outcome to the callback:
 * a reply list of more than one item is an error (code, message, details), a shorter list
 * success, anything else a lost connection. kind tells the callbacks apart.
 */
public class CallbackReply implements channel.Reply {
    public final int kind;
    public final Function1 callback;

    public CallbackReply(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void reply(Object value) {
        if (!(value instanceof List)) {
            callback.invoke(new Failure(new ApiError("channel-error", "Unable to establish connection on channel.", "")));
            return;
        }
        List list = (List) value;
        if (list.size() > 1) {
            callback.invoke(new Failure(new ApiError((String) list.get(0), (String) list.get(1), list.get(2))));
        } else {
            callback.invoke(Unit.INSTANCE);
        }
    }
}
