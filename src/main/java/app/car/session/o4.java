package app.car.session;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** The custom commands of a session a controller may send, by their actions; [b] the defaults (none). */
public final class o4 {
    public static final o4 b = new o4();

    public final Set<String> actions;

    public o4(String... actions) {
        this.actions = new HashSet<>(Arrays.asList(actions));
    }

    public boolean contains(String action) {
        return actions.contains(action);
    }

    public Bundle b() {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("actions", new ArrayList<>(actions));
        return bundle;
    }
}
