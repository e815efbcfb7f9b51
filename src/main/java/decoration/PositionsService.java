package decoration;

/**
 * The positions of a publication: getItems gives them by resource of the reading order, execute
 * all of them in order; both may suspend through their continuation.
 */
public interface DecorationStyles {
    Object getItems(coroutines.ContinuationBase continuation);

    void close();

    Object execute(continuation.Continuation continuation);
}
