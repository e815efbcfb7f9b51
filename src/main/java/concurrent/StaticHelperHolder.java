package concurrent;

/** Marks the holder of the runtime's shared static helpers; it asks nothing of it. */
public interface StaticHelperHolder {
}
