package sc;

/** Resolves the type parameters of Java declarations to their descriptors. */
public interface e_2 {
    Object resolveTypeParameter(Object javaTypeParameter);
}
