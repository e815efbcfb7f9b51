package app.collect;

import java.util.ArrayList;
import java.util.Objects;

/** Builds an ItemList: add appends an element (not null), build gives the list. */
public final class ListBuilder {
    private final ArrayList elements = new ArrayList();

    public ListBuilder add(Object element) {
        elements.add(Objects.requireNonNull(element));
        return this;
    }

    public BuiltItemList build() {
        return new BuiltItemList(elements.toArray());
    }
}
