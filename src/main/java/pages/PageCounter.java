package pages;

/** Counts the pages of a resource. */
public interface PageCounter {
}
