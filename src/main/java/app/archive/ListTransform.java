package app.archive;

import java.util.List;

/**
 * Declares a single operation that turns a list of items into a pair.
 */
public interface ListTransform {
   kotlin.Pair transform(List items);
}
