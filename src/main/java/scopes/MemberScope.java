package scopes;

/** The members of a type. */
public interface MemberScope {
}
