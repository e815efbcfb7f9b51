package runtime;

/** A property that a reference resolved to. */
public interface CallableProperty {
}
