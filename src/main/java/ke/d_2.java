package ke;

import android.os.Handler;

/** Coroutine dispatch on an Android Handler: the handler that runs the posted blocks. */
public final class d_2 {
    public final Handler t;

    public d_2(Handler handler) {
        this.t = handler;
    }
}
