package app.messaging;

/** An item whose parts, by index, are worked out when first asked for (TopicQueue keeps five, memoized). */
public interface LazyParts {
    Object part(int index);
}
