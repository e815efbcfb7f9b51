package s7;

import java.util.AbstractList;

/** A list that does not change once built. */
public abstract class t0_2 extends AbstractList {

    /** A builder of such a list. */
    public static q0_2 l() {
        return new q0_2();
    }
}
