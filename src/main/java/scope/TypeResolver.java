/*
 * Resolves class names to ClassDef, finds supertypes by qualified name, and tests subtyping.
 */
package scope;

import java.util.Collection;

import names.ClassInfo;
import names.SimpleName;
import names.FqName;

import classes.ClassDef;

public interface TypeResolver {

    Collection findSupertypes(final FqName unused);

    ClassDef resolveType(final ClassInfo name);

    boolean isSubtypeOf(final FqName subtype, final SimpleName supertype);
}
