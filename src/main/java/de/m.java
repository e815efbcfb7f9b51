package de;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** List helpers. */
public final class m {
    private m() {
    }

    /** [list] as a list that takes no more room than it needs: empty, one element, or a copy. */
    public static List c(List list) {
        switch (list.size()) {
            case 0:
                return Collections.emptyList();
            case 1:
                return Collections.singletonList(list.get(0));
            default:
                ArrayList copy = new ArrayList(list);
                copy.trimToSize();
                return copy;
        }
    }
}
