package errors;

import scopes.MemberScope;

/** Makes the member scopes of types on which no member can be resolved. */
public final class ErrorScopeFactory {

    private ErrorScopeFactory() {
    }

    public static MemberScope create(ScopeKind kind, boolean throwing, String... formatParams) {
        final String message = String.format(kind.debugMessage, (Object[]) formatParams);
        return new MemberScope() {
            @Override
            public String toString() {
                return (throwing ? "ThrowingScope{" : "ErrorScope{") + message + "}";
            }
        };
    }
}
