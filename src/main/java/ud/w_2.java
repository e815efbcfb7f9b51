package ud;

/** A type of the reflected code; s gives what it is built from. */
public interface w_2 {
    Constructor s();

    /** What a type is built from; a gives its declaration. */
    interface Constructor {
        Object a();
    }
}
