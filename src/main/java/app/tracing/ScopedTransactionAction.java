package app.tracing;

import io.sentry.IScope;
import io.sentry.ITransaction;
import io.sentry.Scope;
import io.sentry.android.core.internal.gestures.SentryGestureListener;

/**
 * Makes the gesture's [transaction] the scope's transaction (kind 5) unless the scope already holds
 * another one, and remembers it as the listener's current interaction.
 */
public final class ScopedTransactionAction implements Scope.IWithTransaction {
    public final SentryGestureListener listener;
    public final IScope scope;
    public final ITransaction transaction;
    public final int kind;

    public ScopedTransactionAction(SentryGestureListener listener, IScope scope, ITransaction transaction, int kind) {
        this.listener = listener;
        this.scope = scope;
        this.transaction = transaction;
        this.kind = kind;
    }

    @Override
    public void accept(ITransaction current) {
        if (current == null) {
            scope.setTransaction(transaction);
            listener.e = transaction;
        }
    }
}
