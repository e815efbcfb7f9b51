package compare;

import java.util.Comparator;

/** Orders values; kind 7 puts software decoders (profile.DecoderInfo) before hardware ones. */
public final class ComparatorHolder implements Comparator<Object> {
    public final int kind;

    public ComparatorHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Boolean.compare(((profile.DecoderInfo) first).hardware, ((profile.DecoderInfo) second).hardware);
    }
}
