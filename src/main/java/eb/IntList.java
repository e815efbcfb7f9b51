package eb;

/** A list of ints being built. */
public final class IntList extends java.util.ArrayList<Integer> {
}
