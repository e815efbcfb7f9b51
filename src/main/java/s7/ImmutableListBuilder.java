package s7;

import java.util.ArrayList;
import java.util.Objects;

/** Builds a list: add takes an element (not null), build gives the list. */
public final class ImmutableListBuilder {
    private final ArrayList elements = new ArrayList();

    public ImmutableListBuilder add(Object element) {
        elements.add(Objects.requireNonNull(element));
        return this;
    }

    public RegularImmutableList build() {
        return new RegularImmutableList(elements.toArray());
    }
}
