package app.car.session;

import android.os.Handler;

import java.util.Set;

/** The controller side of a session stub: g_3 the controllers still connecting; handler its thread. */
public final class d4_2 {
    public final Set<s1_2> g_3;
    public final Handler handler;

    public d4_2(Set<s1_2> connecting, Handler handler) {
        this.g_3 = connecting;
        this.handler = handler;
    }
}
