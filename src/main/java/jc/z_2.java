package jc;

/** A class declaration of the reflected code, by its fully qualified name. */
public interface z_2 {
    String getFqName();

    /** The parameters of the class's primary constructor (an annotation class's arguments). */
    default java.util.List<r0_2> getValueParameters() {
        return java.util.Collections.emptyList();
    }
}
