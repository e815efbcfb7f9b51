package app.collect;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/** An unmodifiable set that keeps the order of the elements it was copied from. */
public final class ItemSet<E> extends AbstractSet<E> {
    private final Set<E> elements;

    private ItemSet(Set<E> elements) {
        this.elements = elements;
    }

    public static <E> ItemSet<E> copyOf(Collection<? extends E> elements) {
        return new ItemSet<>(new LinkedHashSet<>(elements));
    }

    @Override
    public Iterator<E> iterator() {
        return java.util.Collections.unmodifiableSet(elements).iterator();
    }

    @Override
    public int size() {
        return elements.size();
    }
}
