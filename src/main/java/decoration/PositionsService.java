package decoration;

/**
 * The positions of a publication: positionsByReadingOrder gives them by resource of the reading
 * order, positions all of them in order; both may suspend through their continuation.
 */
public interface PositionsService {
    Object positionsByReadingOrder(coroutines.ContinuationBase continuation);

    void close();

    Object positions(continuation.Continuation continuation);
}
