/*
 * Reader source with nothing in it. It returns a null reader for every location, an empty key set
 * and an empty iterator, and its close does nothing.
 */
package content.io;

import java.util.Iterator;
import java.util.Set;

import kotlin.collections.EmptyIterator;
import kotlin.collections.EmptySet;
import yg.Url;

public final class EmptyContentSource implements ReaderSource {
    @Override
    public ContentReader createReader(Url location) {
        return null;
    }

    @Override
    public void close() {
    }

    @Override
    public Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }

    @Override
    public Set keys() {
        return EmptySet.INSTANCE;
    }
}
