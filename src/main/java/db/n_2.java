package db;

/** Collection helpers. */
public final class n_2 {
    private n_2() {
    }

    /** The size of a collection, or [defaultSize] for another iterable (as CollectionSizes.sizeOrDefault). */
    public static int j0(Iterable items, int defaultSize) {
        return CollectionSizes.sizeOrDefault(items, defaultSize);
    }
}
