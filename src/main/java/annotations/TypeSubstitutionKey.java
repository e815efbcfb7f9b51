package annotations;

import names.FqName;

/** The annotations of a declaration or type. */
public interface TypeSubstitutionKey {

    boolean hasAnnotation(FqName fqName);
}
