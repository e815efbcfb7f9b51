package z8;

/** Makes new instances of a type. */
public interface n_2 {
    Object c();
}
