/*
 * Runs a block in a transaction, read-only when asked, and can be closed.
 */
package app.bridge;

import kotlin.jvm.functions.Function2;

public interface TransactionRunner extends AutoCloseable {
    Object runTransaction(boolean readOnly, Function2 block, ib.ContinuationBase continuation);
}
