package binding;

import android.view.View;
import android.view.ViewGroup;

/** View lookups of view bindings. */
public final class ChildViews {
    private ChildViews() {
    }

    /** The view with id among root's descendants (root itself left out), or null. */
    public static View findChildView(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
