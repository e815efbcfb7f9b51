package base;

/** A clock in milliseconds (transport-runtime's Clock). */
public interface Clock {
    long getTime();
}
