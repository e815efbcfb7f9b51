package paging;

/** A browser's search request that waits for its results. */
public final class PendingEntry {
}
