package e1;

import android.util.Log;

/** The registrar of the WebView's proxy APIs: reports failures of calls that have no caller to answer; also a player's live positions. */
public class z_2 extends app.messaging.PositionTracker {
    /** The player whose positions are read live, for the forwarding player's position suppliers. */
    public final WrappedPlayer player;

    public z_2() {
        this(null);
    }

    public z_2(WrappedPlayer player) {
        super(player);
        this.player = player;
    }

    /** Logs a failure. */
    public static void j(Throwable error) {
        Log.e("PigeonProxyApiRegistrar", error.getClass().getSimpleName() + ", Message: " + error.getMessage(), error);
    }
}
