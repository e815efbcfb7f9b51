/*
 * Supplies the supertypes, nested classes, constructors and same-named functions of a ClassDef,
 * each as a Collection.
 */
package scope;

import java.util.Collection;

import classes.ClassDef;

import names.SimpleName;

public interface MemberScopeProvider {

    Collection getSupertypes(final ClassDef classDef);

    Collection getNestedClasses(final ClassDef classDef);

    Collection getConstructors(final ClassDef classDef);

    Collection getFunctions(final SimpleName name, final ClassDef classDef);
}
