/*
 * Stateless filter and member provider, offered as three shared instances selected by kind. As a
 * provider it always returns empty collections. As a predicate, kind 1 accepts every function,
 * while kinds 0 and 2 reject functions carrying FilterConstants.PLATFORM_DEPENDENT_ANNOTATION.
 */
package scope;

import db.EmptyList;

import names.SimpleName;

import java.util.Collection;

import classes.ClassDef;

import members.FunctionDeclaration;

public final class MemberFilter implements MemberScopeProvider, VisibilityPredicate {

    public static final MemberFilter NON_ANNOTATED = new MemberFilter(0);
    public static final MemberFilter ACCEPT_ALL = new MemberFilter(1);
    public static final MemberFilter EMPTY = new MemberFilter(2);

    public final int kind;

    public MemberFilter(final int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(final ClassDef classDef, final FunctionDeclaration function) {
        // classDef is null-checked before the switch, so even ACCEPT_ALL throws on a null class.
        classDef.getClass();
        return switch (kind) {
            case 1 ->
                    true;

            // Kind 2 also lands here, so EMPTY tests functions exactly as NON_ANNOTATED does.
            default ->
                    !function.getAnnotations().hasAnnotation(FilterConstants.PLATFORM_DEPENDENT_ANNOTATION);
        };
    }

    @Override
    public final Collection getSupertypes(final ClassDef classDef) {
        classDef.getClass();
        return EmptyList.EMPTY;
    }

    @Override
    public final Collection getNestedClasses(final ClassDef classDef) {
        return EmptyList.EMPTY;
    }

    @Override
    public final Collection getConstructors(final ClassDef classDef) {
        return EmptyList.EMPTY;
    }

    @Override
    public final Collection getFunctions(final SimpleName name, final ClassDef classDef) {
        name.getClass();
        classDef.getClass();
        return EmptyList.EMPTY;
    }
}
