package messaging;

/** Gives a value in milliseconds, such as a player's position, each time it is asked. */
public interface LongValueSource {
    long get();
}
