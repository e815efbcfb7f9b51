package annotations;

import names.FqName;

/** The annotations of a declaration or type. */
public interface Annotations {

    boolean hasAnnotation(FqName fqName);
}
