/*
 * Stands for an unresolved type by acting as both the type and its own constructor, so
 * getConstructor returns this same instance. It has no arguments, parameters, supertypes,
 * attributes or declaration, and its member scope is built from the message. Refining and setting
 * attributes return it unchanged; only a change of nullability makes a new instance.
 */
package errortypes;

import descriptors.ClassifierDescriptor;
import errors.ErrorScopeFactory;
import errors.ScopeKind;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import refiner.KotlinTypeRefiner;
import scopes.MemberScope;
import types.SimpleType;
import types.TypeAttributes;
import types.TypeConstructor;
import types.UnwrappedType;

/** A type that could not be worked out, carrying the reason. */
public final class ErrorTypeRef extends SimpleType implements TypeConstructor {
    /**
     * Shown by toString and passed on to the error member scope.
     */
    public final String message;
    private final boolean nullable;

    public ErrorTypeRef(String message, boolean nullable) {
        this.message = message;
        this.nullable = nullable;
    }

    @Override public TypeConstructor getConstructor() { return this; }
    @Override public List getArguments() { return Collections.emptyList(); }
    @Override public TypeAttributes getAttributes() { return TypeAttributes.EMPTY; }
    @Override public boolean isMarkedNullable() { return nullable; }
    /**
     * A new scope is requested on each call; nothing here caches it.
     */
    @Override public MemberScope getMemberScope() { return ErrorScopeFactory.create(ScopeKind.CAPTURED_TYPE_SCOPE, true, message); }
    @Override public SimpleType refineType(KotlinTypeRefiner refiner) { return this; }
    @Override public UnwrappedType refine(KotlinTypeRefiner refiner) { return this; }
    @Override public UnwrappedType makeNullableAsSpecified(boolean nullable) { return withNullability(nullable); }
    /**
     * Reuses this instance when the nullability already matches, so
     * withNullability(isMarkedNullable()) returns the same object; otherwise copies the message
     * into a new instance.
     */
    @Override public SimpleType withNullability(boolean nullable) { return nullable == this.nullable ? this : new ErrorTypeRef(message, nullable); }
    /**
     * The given attributes are dropped, so getAttributes stays EMPTY whatever is passed.
     */
    @Override public SimpleType withAttributes(TypeAttributes attributes) { return this; }
    @Override public ClassifierDescriptor getDeclarationDescriptor() { return null; }
    @Override public Collection getSupertypes() { return Collections.emptyList(); }
    @Override public List getParameters() { return Collections.emptyList(); }
    @Override public boolean isDenotable() { return false; }
    @Override public builtins.BuiltIns getBuiltIns() { return null; }
    @Override public String toString() { return message; }
}
