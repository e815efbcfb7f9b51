package g5;

import android.net.ConnectivityManager;

/** Tracks the network constraint through a; the timeout before it counts as unmet is b ms. */
public class e_2 {
    public final ConnectivityManager a;
    public final long b;

    public e_2(ConnectivityManager connectivityManager, long timeoutMs) {
        this.a = connectivityManager;
        this.b = timeoutMs;
    }
}
