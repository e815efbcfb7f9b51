package jc;

/** A class declaration of the reflected code, by its fully qualified name. */
public interface z_2 {
    String getFqName();
}
