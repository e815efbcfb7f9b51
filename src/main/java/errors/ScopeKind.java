package errors;

/** Kinds of error scopes, with the message each gives. */
public enum ScopeKind {
    CAPTURED_TYPE_SCOPE("No member resolution should be done on captured type, it used only during constraint system resolution");

    public final String debugMessage;

    ScopeKind(String debugMessage) {
        this.debugMessage = debugMessage;
    }
}
