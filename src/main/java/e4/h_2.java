package e4;

import java.util.Comparator;

/** Orders cached page parts (kind 15): the one cached first comes first, so it is evicted first. */
public final class h_2 implements Comparator {
    public final int kind;

    public h_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Integer.compare(((c6.a_2) first).cacheOrder, ((c6.a_2) second).cacheOrder);
    }
}
