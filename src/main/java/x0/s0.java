package x0;

/** Moves one fragment [c] through its states. */
public final class s0 {
    public final w_2 c;

    public s0(w_2 fragment) {
        this.c = fragment;
    }
}
