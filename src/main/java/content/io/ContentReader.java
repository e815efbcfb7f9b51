package content.io;

import coroutines.Continuation;
import ranges.LongRange;
import shared.Resource;

/**
 * Each call takes a continuation and may suspend, resuming through it.
 */
public interface ContentReader extends Resource {
    Object readAll(Continuation continuation);
    Object writeTo(LongRange longRange, Continuation continuation);
}
