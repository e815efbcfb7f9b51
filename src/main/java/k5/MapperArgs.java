package k5;

/** What the search service's factory is made with. */
public final class MapperArgs {
}
