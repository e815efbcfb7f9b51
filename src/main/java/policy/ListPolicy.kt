package policy

/** What is done with a JDK member that the built-in classes would show. */
enum class ListPolicy {
    HIDDEN,
    VISIBLE,
    DEPRECATED_LIST_METHODS,
    DROP,
    NOT_CONSIDERED,
}
