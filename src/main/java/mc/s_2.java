package mc;

/** A type read from Java. */
public interface s_2 {
}
