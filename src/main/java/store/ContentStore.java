package store;

/** Where a publication's manifest is kept. */
public interface ContentStore {
}
