package e1;

import android.os.Bundle;

import java.util.Arrays;

/** A set of player commands (by their codes). [b] is the empty set. */
public final class d1_2 {
    public static final d1_2 b = new d1_2(new int[0]);

    private final int[] codes;

    public d1_2(int[] codes) {
        this.codes = codes.clone();
        Arrays.sort(this.codes);
    }

    /** Whether the set holds [command]. */
    public boolean a(int command) {
        return Arrays.binarySearch(codes, command) >= 0;
    }

    public Bundle c() {
        Bundle bundle = new Bundle();
        bundle.putIntArray("commands", codes);
        return bundle;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof d1_2 && Arrays.equals(codes, ((d1_2) other).codes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(codes);
    }
}
