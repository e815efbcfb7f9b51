package app.car.session;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** The custom commands of a session a controller may send, by their actions; [EMPTY] the defaults (none). */
public final class SessionCommandActions {
    public static final SessionCommandActions EMPTY = new SessionCommandActions();

    public final Set<String> actions;

    public SessionCommandActions(String... actions) {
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
