package x8;

/** Makes the type adapter for the types it knows, or null. */
public interface p_2 {
    o_2 create(d_2 gson, e9.a_2 typeToken);
}
