/*
 * Decides whether a given function of a given class is accepted.
 */
package scope;

import classes.ClassDef;

import members.FunctionDeclaration;

public interface VisibilityPredicate {

    boolean test(final ClassDef classDef, final FunctionDeclaration function);
}
