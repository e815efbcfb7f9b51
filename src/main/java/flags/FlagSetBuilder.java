package flags;

import android.util.SparseBooleanArray;

/** Builds a set of int flags. */
public final class FlagSetBuilder {
    private final SparseBooleanArray flags = new SparseBooleanArray();

    public void add(int flag) {
        flags.append(flag, true);
    }

    public void addAll(SparseBooleanArray other) {
        for (int i = 0; i < other.size(); i++) {
            add(other.keyAt(i));
        }
    }

    /** Adds each of the flags. */
    public void addAll(int... flags) {
        for (int flag : flags) {
            add(flag);
        }
    }

    /** Adds every flag of the set. */
    public void addAllOf(SparseBooleanArray other) {
        addAll(other);
    }

    public SparseBooleanArray build() {
        SparseBooleanArray copy = new SparseBooleanArray();
        for (int i = 0; i < flags.size(); i++) {
            copy.append(flags.keyAt(i), true);
        }
        return copy;
    }
}
