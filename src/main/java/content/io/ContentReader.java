/*
 * Reader contract with two suspending operations, length and ranged read, each taking a
 * continuation and returning an Object.
 */
package content.io;

import kotlin.coroutines.Continuation;
import kotlin.ranges.LongRange;

public interface ContentReader extends ByteSource {
    Object length(Continuation continuation);
    Object read(LongRange longRange, Continuation continuation);
}
