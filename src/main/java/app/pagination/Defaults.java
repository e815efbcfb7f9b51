package app.pagination;

/** What LazyItemList shares among its instances. */
public final class Defaults {
}
