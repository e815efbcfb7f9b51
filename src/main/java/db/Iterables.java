package db;

/** Collection helpers. */
public final class Iterables {
    private Iterables() {
    }

    /** The size of a collection, or [defaultSize] for another iterable (as CollectionSizes.sizeOrDefault). */
    public static int collectionSizeOrDefault(Iterable items, int defaultSize) {
        return CollectionSizes.sizeOrDefault(items, defaultSize);
    }
}
