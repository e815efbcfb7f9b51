/*
 * A callback given the scope's current transaction, installing its own transaction only when the
 * scope has none.
 */
package io.sentry.android.core;

import io.sentry.IScope;
import io.sentry.ITransaction;
import io.sentry.Scope;

/** Makes [transaction] the scope's transaction unless it already holds one. */
public final class e_2 implements Scope.IWithTransaction {
    public final ActivityLifecycleIntegration integration;
    public final IScope scope;
    public final ITransaction transaction;

    public e_2(ActivityLifecycleIntegration integration, IScope scope, ITransaction transaction) {
        this.integration = integration;
        this.scope = scope;
        this.transaction = transaction;
    }

    @Override
    public void accept(ITransaction current) {
        // A transaction already on the scope is kept, so a second one never replaces it.
        if (current == null) {
            scope.setTransaction(transaction);
        }
    }
}
