package content.io;

import kotlin.coroutines.Continuation;
import kotlin.ranges.LongRange;

/**
 * Each call takes a continuation and may suspend, resuming through it.
 */
public interface ContentReader extends ByteSource {
    Object readAll(Continuation continuation);
    Object writeTo(LongRange longRange, Continuation continuation);
}
