package concurrent;

import java.util.concurrent.Future;

/** The future result of an operation. */
public interface OperationFuture extends Future {
}
