package x0;

import android.util.Log;

/** A fragment manager: [c] holds its fragments. */
public final class l0_2 {
    public final app.car.session.MultiRoleHolder c = new app.car.session.MultiRoleHolder(5);

    /** Whether the manager logs at [level]. */
    public static boolean L(int level) {
        return Log.isLoggable("FragmentManager", level);
    }
}
