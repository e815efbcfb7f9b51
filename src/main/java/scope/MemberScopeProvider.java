package scope;

import java.util.Collection;

import classes.ClassDef;

import names.ClassName;

public interface MemberScopeProvider {

    Collection getSupertypes(final ClassDef classDef);

    Collection getNestedClasses(final ClassDef classDef);

    Collection getConstructors(final ClassDef classDef);

    Collection getFunctions(final ClassName className, final ClassDef classDef);
}
