package io.sentry;

/** The scope's callbacks that see its current transaction or propagation context. */
public final class Scope {
    private Scope() {
    }

    /** Sees the scope's current transaction (null when there is none). */
    public interface IWithTransaction {
        void accept(ITransaction transaction);
    }

    /** Sees the scope's propagation context. */
    public interface IWithPropagationContext {
        void accept(PropagationContext propagationContext);
    }
}
