/*
 * Holds a set of command codes as a sorted array without repeats, so membership is a binary search
 * and equal sets compare equal.
 */
package app.messaging;

import java.util.Arrays;

/** A set of player commands, by their codes; EMPTY holds none. */
public final class PlayerCommands {
    public static final PlayerCommands EMPTY = new PlayerCommands(new int[0]);

    private final int[] codes;

    public PlayerCommands(int[] codes) {
        // Drops repeats and sorts the codes, so contains can binary search and equals can compare
        // arrays; for example {5, 2, 5} is kept as {2, 5}.
        this.codes = Arrays.stream(codes).distinct().sorted().toArray();
    }

    public boolean contains(int command) {
        return Arrays.binarySearch(codes, command) >= 0;
    }

    /** The commands both sets hold. */
    public PlayerCommands intersect(PlayerCommands other) {
        // Keeps the codes of this set that other also holds, and the constructor sorts them again.
        // Intersecting with EMPTY gives an empty set.
        return new PlayerCommands(Arrays.stream(codes).filter(other::contains).toArray());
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
