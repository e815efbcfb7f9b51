/*
 * Adapts either a ConnectionHandle or a db.transaction.TransactionRunner to StatementProvider and
 * y3.l_2 by forwarding both calls to the stored source.
 */
package app.bridge;

import kotlin.jvm.functions.Function1;

/**
 * Kind 0 delegates to a ConnectionHandle and any other kind to a db.transaction.TransactionRunner. Source must match the
 * kind.
 */
public final class StatementSource implements StatementProvider, y3.l_2 {
    public final int kind;

    public StatementSource(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    public final Object source;

    @Override
    public final Object b(String sql, Function1 function, kotlin.coroutines.Continuation continuation) {
        // The cast happens on each call, so a source that does not match kind fails here with
        // ClassCastException rather than in the constructor.
        switch (kind) {
            case 0:
                return ((ConnectionHandle) source).b(sql, function, continuation);
            default:
                return ((db.transaction.TransactionRunner) source).usePrepared(sql, function, continuation);
        }
    }

    @Override
    public final androidx.sqlite.SQLiteConnection getStatement() {
        switch (kind) {
            case 0:
                // For a ConnectionHandle, the connection is read directly from its field a instead
                // of through a method.
                return ((ConnectionHandle) source).a;
            default:
                return ((db.transaction.TransactionRunner) source).getStatement();
        }
    }
}
