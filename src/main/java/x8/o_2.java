package x8;

/** Reads one value of a type from JSON. */
public abstract class o_2 {
    public abstract Object b(f9.a_2 reader) throws f9.c_2;
}
