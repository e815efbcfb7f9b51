package e1;

import android.os.Bundle;

import java.util.Arrays;

/** A set of player commands (by their codes). [EMPTY] is the empty set. */
public final class PlayerCommands {
    public static final PlayerCommands EMPTY = new PlayerCommands(new int[0]);

    private final int[] codes;

    public PlayerCommands(int[] codes) {
        this.codes = codes.clone();
        Arrays.sort(this.codes);
    }

    /** Whether the set holds [command]. */
    public boolean contains(int command) {
        return Arrays.binarySearch(codes, command) >= 0;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putIntArray("commands", codes);
        return bundle;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PlayerCommands && Arrays.equals(codes, ((PlayerCommands) other).codes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(codes);
    }
}
