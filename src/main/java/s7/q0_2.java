package s7;

import java.util.ArrayList;
import java.util.Objects;

/** Builds a list: c adds an element (not null), f gives the list. */
public final class q0_2 {
    private final ArrayList elements = new ArrayList();

    public q0_2 c(Object element) {
        elements.add(Objects.requireNonNull(element));
        return this;
    }

    public e2_2 f() {
        return new e2_2(elements.toArray());
    }
}
